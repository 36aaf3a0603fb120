// Stand-in for a library's value consumer callback.
package callbacks

interface EventConsumer { fun accept(value: Any?) }
