// Stand-ins for Google Mobile Ads internals that TaggedWrapper calls: reporting and overlay
// callbacks, flags, an overlay message and holders of dependency providers.
package com.google.android.gms.internal.ads

interface Cv {
    fun b(type: Int, startTime: Long)
    fun d(detail: String?, type: Int, startTime: Long)
}
interface hf { fun o(first: String?, code: Int, second: String?, flag: Boolean) }
interface D3_2 { fun a(value: E3_2) }
interface Pe { fun e0() }

class E3_2
class Jd { @JvmField val received = ArrayList<E3_2>(); fun b(value: E3_2) { received += value } }
class pw(@JvmField val a_2: Int, @JvmField val b: String?)
class B7(@JvmField val defaultValue: Any)
object F7 { @JvmField val bb = B7(false) }
class Xb(vararg val deps: Any?)
