// Stand-in for a merged remote config task continuation: keeps what it is given.
package continuations

class IndexedContinuation(val owner: Any?, val first: Any?, val kind: Int, val second: Any?)
