// Stand-in for a merged library callback: keeps its target and kind.
package callbacks

class IndexedCallback(@JvmField val target: Any?, @JvmField val kind: Int)
