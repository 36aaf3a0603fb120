// Stand-in for the performance library's app start trace: its create time (M) and started-from-background flag (V).
package com.google.firebase.perf.metrics

class AppStartTrace {
    @JvmField var M: Any? = null
    @JvmField var V = false
}
