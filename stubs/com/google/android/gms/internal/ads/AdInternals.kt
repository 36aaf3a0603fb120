// Stand-ins for obfuscated ads library internals: the remote query and ad callbacks, the content
// hash thread, the flag registry holding the content hash switch, an ad event (Db) and a merged
// builder (id) that keeps its kind.
package com.google.android.gms.internal.ads

import android.os.RemoteException

fun interface U9 { @Throws(RemoteException::class) fun X2(results: List<*>) }
fun interface Sc { @Throws(RemoteException::class) fun z(code: Int) }

class V5_2 : Thread() {
    @JvmField val F = Any()
    @JvmField var x = false
}

object b8 {
    @JvmField val b = Flag(false)
    class Flag(@JvmField var value: Any?) { fun q() = value }
}

class Db
class id(@JvmField val kind: Int)
