/*
 * The parsed share content: combined text and links, plus the URIs that are not web links.
 */
package unnamed

import android.net.Uri

data class ShareIntentPayload(
    val text: String,
    val uris: List<Uri>
)
