/*
 * Serves file-scheme URIs whose first path segment is android_asset by opening the rest of the
 * path from the app's assets as a buffered source. The Factory filters the URIs. The fetcher then
 * guesses a MIME type from the file extension, checking the local MimeTypes table before the
 * platform map.
 */
package unnamed

import android.content.ContentResolver
import android.webkit.MimeTypeMap
import java.util.Locale
import okio.buffer
import okio.source
import coil3.fetch.Fetcher

internal class AssetUriFetcher(
    private val data: FileSource,
    private val options: Options
) : Fetcher {

    override suspend fun fetch(): FetchResult {
        val path = data.pathSegments().drop(1).joinToString("/")
        val source = options.context.assets.open(path).source().buffer()
        var mimeType: String? = null
        if (!path.isBlank()) {
            // Strip fragment and query, then take the extension of the last path segment
            val extension = path.substringBefore('#')
                .substringBefore('?')
                .substringAfterLast('/')
                .substringAfterLast('.', "")
            if (!extension.isBlank()) {
                val lowerExtension = extension.lowercase(Locale.ROOT)
                // The extension is lowercased, so PNG and png find the same entry. If neither
                // table knows the extension, mimeType stays null.
                mimeType = MimeTypes.MIME_TYPES[lowerExtension]
                    ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(lowerExtension)
            }
        }
        return SourceFetchResult(
            source = ImageSource(source = source, fileSystem = options.fileSystem, metadata = AssetMetadata(path)),
            mimeType = mimeType,
            dataSource = DataSource.DISK
        )
    }

    class Factory : Fetcher.Factory<FileSource> {

        override fun create(data: FileSource, options: Options, imageLoader: ImageInterceptorChain): Fetcher? {
            if (data.scheme != ContentResolver.SCHEME_FILE || data.pathSegments().firstOrNull() != "android_asset") return null
            return AssetUriFetcher(data, options)
        }
    }
}
