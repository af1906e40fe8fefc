/*
 * Fetches images from local files for coil. The factory accepts data that has a path and either no
 * scheme or a file scheme, but turns away file URIs under android_asset. fetch then opens the file
 * through the options' file system and guesses a MIME type from its extension.
 */
package unnamed

import android.webkit.MimeTypeMap
import coil3.fetch.Fetcher

class FileFetcher(
    val data: FileSource,
    val options: Options,
) : Fetcher {

    class Factory : Fetcher.Factory<FileSource> {
        override fun create(
            data: FileSource,
            options: Options,
            imageLoader: ImageLoader,
        ): Fetcher? {
            val scheme = data.scheme
            if ((scheme == null || scheme == "file") && data.path != null) {
                // Ignore `file:///android_asset/` URIs.
                val configs = DrawableSizes.PREFERRED_CONFIGS
                // A null scheme always passes here; a file scheme passes only when the first path
                // segment is not android_asset.
                if (scheme != "file" || data.pathSegments.firstOrNull() != "android_asset") {
                    return FileFetcher(data, options)
                }
            }
            return null
        }
    }

    override fun fetch(pool: BitmapPool): FetchResult? {
        val name = CodecSpec.separator
        val filePath = data.toFilePath()
        // Data that yields no file path is logged, and the method returns null instead of
        // throwing.
        if (filePath == null) {
            CoroutineErrors.log("filePath == null")
            return null
        }
        val file = CodecSpec.spec(filePath)
        val source = ImageSources.create(file, options.fileSystem)
        val extension = file.fileName().substringAfterLast('.', "")
        // A name such as "photo" or "photo." gives a blank extension and a null MIME type.
        // Otherwise the lowercased extension, for example "JPG" becoming "jpg", is looked up in
        // MimeTypeOverrides first and then in the platform map.
        val mimeType = if (!extension.isBlank()) {
            val key = extension.lowercase()
            MimeTypeOverrides.map[key] ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(key)
        } else {
            null
        }
        return SourceFetchResult(source, mimeType, DataSource.DISK)
    }
}
