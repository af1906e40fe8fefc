/*
 * Turns an incoming share intent into a ShareIntentPayload. It gathers URIs from the stream extra,
 * the clip data and the intent data, then removes duplicates. http and https links are folded into
 * the text, and every other URI is returned separately.
 */
package unnamed

import android.content.Intent
import android.net.Uri

object ShareIntentFactory {
    fun fromIntent(intent: Intent): ShareIntentPayload {
        // Any action other than SEND or SEND_MULTIPLE yields empty text and no URIs.
        if (intent.action != Intent.ACTION_SEND && intent.action != Intent.ACTION_SEND_MULTIPLE) {
            return ShareIntentPayload("", emptyList())
        }

        val text = intent.getCharSequenceExtra(Intent.EXTRA_TEXT)?.toString() ?: ""
        val uris = mutableListOf<Uri>()

        when (intent.action) {
            Intent.ACTION_SEND -> intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)?.let(uris::add)
            Intent.ACTION_SEND_MULTIPLE -> intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)?.let(uris::addAll)
        }

        intent.clipData?.let { clipData ->
            for (index in 0 until clipData.itemCount) {
                clipData.getItemAt(index).uri?.let(uris::add)
            }
        }

        intent.data?.let(uris::add)

        // distinct keeps the first occurrence in order, so a URI found in both EXTRA_STREAM and
        // clipData appears only once.
        val uniqueUris = uris.distinct()

        val webUrls = uniqueUris
            .filter { uri ->
                val scheme = uri.scheme.orEmpty()
                scheme.equals("http", ignoreCase = true) || scheme.equals("https", ignoreCase = true)
            }

        val sharedContent = buildList {
            text.takeIf { it.isNotBlank() }?.let(::add)
            webUrls
                .map(Uri::toString)
                .filterNot { text.contains(it) }
                .forEach(::add)
        }.joinToString(separator = "\n")

        // Web URLs are left out of uris because they are already carried in text.
        return ShareIntentPayload(
            text = sharedContent,
            uris = uniqueUris.filterNot(webUrls::contains)
        )
    }
}
