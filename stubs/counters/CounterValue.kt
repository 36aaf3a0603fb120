// Stand-in for Firebase Performance's named trace counter.
package counters

import java.util.concurrent.atomic.AtomicLong

class CounterValue(@JvmField val name: String) { @JvmField val count = AtomicLong() }
