/*
 * Opens a file preview for an ask attachment. The name falls back from filename to title to name
 * to empty, a missing id becomes empty, and a missing size becomes 0.
 */
package com.lorleto.prirelia.common.ui.ask

import android.content.Context
import unnamed.AskAttachmentItem

internal suspend fun AskUserAttachmentUpload(
    context: Context,
    attachment: AskAttachmentItem,
) {
    openFilePreview(
        context,
        attachment.id.orEmpty(),
        attachment.filename ?: attachment.title ?: attachment.name ?: "",
        attachment.mimeType,
        attachment.url,
        attachment.size?.toLong() ?: 0L,
    )
}
