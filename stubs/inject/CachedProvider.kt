// Stand-in for a dependency-injection provider wrapper that caches its source (Dagger-style double check).
package inject

class CachedProvider private constructor(@JvmField val source: Any?) {
    companion object { @JvmStatic fun of(source: Any?) = source as? CachedProvider ?: CachedProvider(source) }
}
