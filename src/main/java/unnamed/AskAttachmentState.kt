package unnamed

import android.net.Uri

/** A document picked for the ask page: where it is, what it is, and the size limit it breaks, if any. */
data class AskAttachmentState(
    val uri: Uri?,
    val name: String,
    val mimeType: String?,
    val size: Long?,
    val limit: AskAttachmentLimitInfo?,
) {
    val displayName: String
        get() = name

    companion object {
        fun from(fileInfo: FileInfo, limit: AskAttachmentLimitInfo?): AskAttachmentState =
            AskAttachmentState(fileInfo.uri, fileInfo.fileName.orEmpty(), fileInfo.mimeType, fileInfo.size, limit)
    }
}
