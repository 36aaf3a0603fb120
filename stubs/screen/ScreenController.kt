// Stand-in for a library's screen controller that notes when a signal arrived.
package screen

import java.util.concurrent.atomic.AtomicBoolean

class ScreenController { @JvmField val signalled = AtomicBoolean() }
