// Stand-ins for generated dependency-injection factories (each holds the providers it is built
// from) and for a versioned file cache of Play services.
package runtime

import java.io.File

class ValueProvider(vararg val deps: Any?)
class PairFactory(vararg val deps: Any?)
class TrioFactory(vararg val deps: Any?)
class QuintetFactory(vararg val deps: Any?)
class SextetFactory(vararg val deps: Any?)
class NonetFactory(vararg val deps: Any?)
class IndexedProvider(vararg val deps: Any?) { @JvmField var delegate: Any? = null }

object ConstantProviders {
    @JvmField val FIRST = Any()
    @JvmField val SECOND = Any()
    @JvmField val THIRD = Any()
    @JvmField val FOURTH = Any()
}

/** A directory of files named by version number. */
class FileCache(private val dir: File, @JvmField val versionSource: VersionSource) {
    fun interface VersionSource { fun current(): Int }
    fun listFiles() = ArrayList(dir.listFiles()?.asList().orEmpty())
    companion object {
        @JvmStatic fun versionOf(file: File) = file.name.toIntOrNull() ?: -1
        @JvmStatic fun delete(file: File) { file.deleteRecursively() }
    }
}
