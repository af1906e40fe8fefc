package com.lorleto.prirelia.common.ui.ask

import com.google.gson.annotations.SerializedName

/**
 * Each field carries its key in SerializedName, and every field defaults to null.
 */
internal data class AskDirectiveImagePayload(
    @SerializedName("file-id") val fileId: String? = null,
    @SerializedName("filename") val filename: String? = null,
    @SerializedName("mime-type") val mimeType: String? = null,
    @SerializedName("size") val size: Long? = null,
    @SerializedName("width") val width: Int? = null,
    @SerializedName("height") val height: Int? = null,
    @SerializedName("url") val url: String? = null,
)
