// Stand-ins for the ads library's failed-load holders and its remote ad listener.
package adclient

import android.os.RemoteException
import com.google.android.gms.internal.ads.U9

fun interface AdLoadListener { @Throws(RemoteException::class) fun onAdFailedToLoad(code: Int) }

class FailedAdLoad(@JvmField val request: Request) { class Request(@JvmField val listener: AdLoadListener?) }
class FailedAdManagerLoad(@JvmField val listener: AdLoadListener?)
class FailedQueryLoad(@JvmField val callback: U9?)
