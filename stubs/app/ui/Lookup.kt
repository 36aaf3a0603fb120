// Stand-in for an unidentified library's lookup: the value under a key of a map source.
package app.ui

fun lookup(source: Any?, key: String): Any? = (source as Map<*, *>)[key]
