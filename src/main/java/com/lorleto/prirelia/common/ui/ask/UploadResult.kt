/*
 * Upload states are idle, uploading with progress, success with a file id and URL, or an exceeded
 * size limit.
 */
package com.lorleto.prirelia.common.ui.ask

import unnamed.MediaKind

sealed interface UploadResult {
    object Idle : UploadResult
    data class Uploading(val progress: Float) : UploadResult
    data class Success(val fileId: String, val url: String) : UploadResult
    data class LimitExceeded(val limitType: MediaKind?, val maxSizeMb: Long) : UploadResult
}
