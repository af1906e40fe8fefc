/*
 * Holds one attachment's metadata and optional inline data or URL. Every field is nullable, and
 * Gson maps the JSON key mime_type onto mimeType.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class AskAttachmentItem(
    var title: String? = null,
    var type: String? = null,
    var name: String? = null,
    var id: String? = null,
    var filename: String? = null,
    @field:SerializedName("mime_type")
    var mimeType: String? = null,
    var size: Long? = null,
    var data: String? = null,
    var url: String? = null,
)
