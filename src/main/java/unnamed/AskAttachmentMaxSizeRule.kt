package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Per-rule max file size with optional type and extension filters.
 */
data class AskAttachmentMaxSizeRule(
    @SerializedName("type") val type: String? = null,
    @SerializedName("ext") val ext: List<String>? = null,
    @SerializedName("max_size") val maxSize: Long? = null,
)
