// Stand-in for a merged remote config task listener: keeps what it is given.
package handlers

class IndexedListener(val kind: Int, val owner: Any?, val task: Any?)
