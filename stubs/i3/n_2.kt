// Stand-in for a Firebase sessions settings cache (obfuscated name; Firebase is not served), built
// over the DataStore it is given.
package i3

import androidx.datastore.core.DataStore

class n_2(@JvmField val dataStore: DataStore<*>)
