// Stand-in for the single date-and-time picker library (not served): its dialog builder (d), with
// the bottom sheet (u) that shows after a delay through b. The sheet is not rebuilt: showing it does
// nothing; the builder holds the values it is given.
package l0

import android.content.Context
import android.os.Handler
import android.os.Looper

class d(@JvmField val context: Context) {
    @JvmField var a = 0; @JvmField var b = 0; @JvmField var g = 0
    @JvmField var e = false; @JvmField var f = false; @JvmField var k = false; @JvmField var l = false
    @JvmField var m = false; @JvmField var n = false; @JvmField var o = false; @JvmField var p = false
    @JvmField var h: Any? = null; @JvmField var i: Any? = null; @JvmField var j: Any? = null
    @JvmField var q: Any? = null; @JvmField var r: Any? = null; @JvmField var t: Any? = null
    @JvmField var w: Any? = null; @JvmField var x: Any? = null; @JvmField var y: Any? = null; @JvmField var z: Any? = null
    @JvmField val s = Holder()
    @JvmField val u = Sheet()

    class Holder { @JvmField var a: Any? = null }
    class Sheet { @JvmField var b_2 = false; @JvmField val f: Any = Handler(Looper.getMainLooper()) }
}

class b(@JvmField val sheet: d.Sheet, @JvmField val kind: Int) : Runnable {
    override fun run() {}
}
