/*
 * Supplies a cache file on demand: each call builds the path from the owner, registers the file
 * with CacheFileOwner and returns it.
 */
package unnamed

import java.io.File

class CacheFileProvider(private val cacheFileOwner: CacheFileOwner) : Function0<File> {
    override fun invoke(): File {
        val suffix = cacheFileOwner.suffix
        // The suffix is appended to the directory path with no separator, so a directory /a/b and
        // suffix .tmp give /a/b.tmp beside the directory, not inside it.
        val file: File = File(cacheFileOwner.dir.absolutePath + suffix)
        CacheFileOwner.register(cacheFileOwner, file)
        return file
    }

}
