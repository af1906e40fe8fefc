/*
 * Opens a file preview for a domain attachment, passing its fields straight through. A missing
 * size is sent as 0.
 */
package com.lorleto.prirelia.common.ui.ask

import android.content.Context
import unnamed.DomainAttachment

internal suspend fun AskUserAttachmentRowUpload(
    context: Context,
    attachment: DomainAttachment,
) {
    openFilePreview(
        context = context,
        attachmentId = attachment.id,
        filename = attachment.filename,
        mimeType = attachment.mimeType,
        url = attachment.url,
        size = attachment.size?.toLong() ?: 0L,
    )
}
