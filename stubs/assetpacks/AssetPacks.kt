// Stand-ins for the asset delivery library's pack storage (pack/version/version directories),
// its service, listener registry, cleanup task and holders.
package assetpacks

import logging.TagLogger
import providers.LazyProvider
import tasks.PendingTask
import java.io.File

class PackUpdate
class IndexedFailureListener(@JvmField val kind: Int)
class InstalledPack(val path: String, val assetsPath: String)
class PackListenerRegistry { @JvmField val listeners = HashSet<Any?>() }

class PackCleanupTask(
    @JvmField val serviceSource: LazyProvider, @JvmField val storage: PackStorage,
    @JvmField val executorSource: LazyProvider
)

class PackService {
    @JvmField var versions: Map<*, *>? = null
    fun syncPacks(versions: HashMap<*, *>) = PendingTask().also { this.versions = versions }
}

class PackStorage(val packsDir: File) {
    fun listPackDirs(): Array<File> = packsDir.listFiles() ?: arrayOf()

    fun resolvePackPath(name: String): String? {
        var dir = File(packsDir, name)
        repeat(2) { dir = File(dir, latestVersion(dir).toString()) }
        return if (dir.isDirectory) dir.path else null
    }

    companion object {
        @JvmField val LOG = TagLogger("AssetPackStorage")
        @JvmStatic fun latestVersion(dir: File) = dir.listFiles()?.mapNotNull { it.name.toLongOrNull() }?.maxOrNull() ?: -1L
    }
}
