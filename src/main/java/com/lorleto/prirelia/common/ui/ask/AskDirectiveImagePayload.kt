package com.lorleto.prirelia.common.ui.ask

import unnamed.z8t

/**
 * Each field carries its key in z8t, and every field defaults to null.
 */
private data class AskDirectiveImagePayload(
    @z8t("file-id") val fileId: String? = null,
    @z8t("filename") val filename: String? = null,
    @z8t("mime-type") val mimeType: String? = null,
    @z8t("size") val size: Long? = null,
    @z8t("width") val width: Int? = null,
    @z8t("height") val height: Int? = null,
    @z8t("url") val url: String? = null,
)
