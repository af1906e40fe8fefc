/*
 * Handles a share tap on a file. It records the click, then shares non-HTML previews through
 * shareFile. HTML previews are first exported to a Uri under a loading overlay.
 */
package com.lorleto.prirelia.common.ui.ask

import android.content.Context
import android.net.Uri
import com.lorleto.prirelia.R
import unnamed.LoadingOverlay
import unnamed.PreviewType
import unnamed.shareUri
import unnamed.showToastResource

internal class ShareClickJob(
    private val viewModel: AskChatViewModel,
    private val previewType: PreviewType,
    private val context: Context,
    private val file: DirectiveItem.FileRecord,
    private val fileId: String
) {

    suspend fun run() {
        viewModel.trackShareClick()
        if (previewType != PreviewType.Html) {
            shareFile(fileId, viewModel, file, previewType, context, true)
        } else {
            val loadingMessage = context.getString(R.string.loading_export_image)
            // ShareUriLambda runs createShareUri while the overlay shows; a null result leads to
            // the failure toast instead of sharing.
            val uri = LoadingOverlay.withLoading(context, loadingMessage, ShareUriLambda(context, file)::invoke)
            if (uri != null) {
                shareUri(context, uri, file.mimeTypeOf())
            } else {
                showToastResource(context, R.string.export_image_failed)
            }
        }
    }

    /**
     * Adapts createShareUri into a suspend callable so that it can be passed to withLoading as a
     * function reference.
     */
    private class ShareUriLambda(
        private val context: Context,
        private val file: DirectiveItem.FileRecord
    ) {
        suspend operator fun invoke(): Uri? {
            return createShareUri(context, file)
        }
    }
}
