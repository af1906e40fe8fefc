/*
 * Builds a cache key for local file sources: a key is produced only for a null or "file" scheme
 * with a path, outside android_asset, and with last-modified keying enabled. It is the source
 * string, "-", then the file's modification time in milliseconds; otherwise null.
 */
package unnamed

import unnamed.Path.Companion.toPath

class FileUriKeyer : Keyer<FileSource> {
    override fun cacheKey(data: FileSource, options: RequestContext): String? {
        val scheme = data.scheme
        if ((scheme == null || scheme == "file") && data.path != null) {
            val fileUri = Coil3Constants.PREFERRED_CONFIGS
            // File URIs whose first path segment is android_asset are skipped, since their
            // timestamp is not read through the file system.
            if ((data.scheme != "file" || UriParser.pathSegments(data).firstOrNull() != "android_asset") && getOptionValue<Boolean>(options, ContextKeys.ADD_LAST_MODIFIED_TO_FILE_CACHE_KEY)) {
                val path = UriParser.joinPath(data)
                if (path != null) {
                    val separator = Path.DIRECTORY_SEPARATOR
                    val lastModified = options.fileSystem.metadata(path.toPath()).lastModifiedAtMillis
                    return data.toString() + "-" + lastModified
                }
            }
        }
        return null
    }
}
