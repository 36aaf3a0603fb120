// Stand-in for the Play Core dependency provider.
package providers

fun interface LazyProvider { fun get(): Any? }
