/*
 * Drops the file's absolute path from the shared DataStoreHolder cache while holding its lock.
 */
package unnamed

import java.io.File

internal class RemoveCachedFile(private val file: File) : () -> Unit {
	override fun invoke() {
		synchronized(DataStoreHolder.lock) { DataStoreHolder.cache.remove(file.absolutePath) }
	}
}
