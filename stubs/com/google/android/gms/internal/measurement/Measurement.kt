// Stand-ins for Play services measurement SDK internals: the client with its event listeners,
// the listener wrapper, the queued registration and a provider holder.
package com.google.android.gms.internal.measurement

import android.os.RemoteException
import android.util.Pair
import listeners.MeasurementListener

class i0_2(@JvmField val listener: MeasurementListener)
class p0_2(@JvmField val client: j0_2, @JvmField val wrapper: i0_2, @JvmField val kind: Int)
class P1_2(vararg val deps: Any?)

class j0_2(@JvmField val a_2: String, @JvmField var i: Service? = null) {
    @JvmField val e = ArrayList<Pair<MeasurementListener, i0_2>>()
    @JvmField val queued = ArrayList<p0_2>()
    fun f(task: p0_2) { queued += task }
    interface Service { @Throws(RemoteException::class) fun registerOnMeasurementEventListener(wrapper: i0_2) }
}
