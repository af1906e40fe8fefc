/*
 * Resolves an image attachment's path to a local file and sets a file Uri on the item. A null path
 * leaves it unchanged.
 */
package com.lorleto.prirelia.common.ui.ask

import android.net.Uri
import java.io.File

internal class AttachmentRestoreJob(
    private val viewModel: AskViewModel2,
    private val path: String,
    private val item: AskAttachment.ImageAttachment
) {
    suspend fun run() {
        val localPath = fetchAttachmentPath(viewModel.appContext, path)
        if (localPath != null) {
            item.extraState.value = Uri.fromFile(File(localPath))
        }
    }
}
