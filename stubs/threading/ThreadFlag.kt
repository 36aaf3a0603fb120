// Stand-in for a library executor's per-thread marker.
package threading

class ThreadFlag { @JvmField val marker = ThreadLocal<Boolean>() }
