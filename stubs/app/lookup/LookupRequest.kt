// Stand-in for an unidentified library's keyed lookup request: the source to look in, and the keys
// it knows (given by its users).
package app.lookup

class LookupRequest(@JvmField val source: Any?) {
    companion object { @JvmField val KEYS = ArrayList<Any?>() }
}
