/*
 * Holds one image's metadata, with Gson mapping the hyphenated keys "file-id" and "mime-type" onto
 * fields.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class AskDirectiveImage(
    @field:SerializedName("file-id") val fileId: String,
    val filename: String,
    @field:SerializedName("mime-type") private val mimeType: String,
    val size: Long,
    val width: Int,
    val height: Int,
    val url: String,
)
