/*
 * Waits for the add-attachment sheet's confirmation, then prepends its selections to the view
 * model's active requests. Images and documents begin uploading in the caller's scope, each in its
 * own coroutine; names, labels and tags are added without uploads.
 */
package com.lorleto.prirelia.common.ui.ask

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.AddAttachmentViewModel
import unnamed.AskAddSheetUi

// Applies the confirmed selections to the ask input and starts uploading the new files.
@Composable
internal fun AskHandleAddActionEffect(
    attachments: AddAttachmentViewModel,
    viewModel: AskViewModel,
    context: Context,
    scope: CoroutineScope,
) {
    LaunchedEffect(attachments) {
        // Nothing is added if awaitConfirmation returns false.
        if (attachments.awaitConfirmation()) {
            attachments.errorMessage.value?.let { viewModel.chatMode.value = it; viewModel.errorFlow.value = null }
            val images = attachments.selectedUris.map { uri ->
                val info = AskAddSheetUi.queryFileInfo(context, uri)
                // The MIME type falls back to the content resolver, and the name falls back to the
                // URI's last segment, then to an empty string.
                val mime = info.mimeType ?: context.contentResolver.getType(uri)
                val name = info.filename ?: uri.lastPathSegment ?: ""
                AskAttachment.ImageAttachment(uri, AskChatHelpers.fileMetadata(context, name, mime, info.size))
            }
            // Each addAll at index 0 puts its group before the earlier ones, so the final order is
            // notes, topics, tags, documents, images, then older requests.
            viewModel.activeRequests.addAll(0, images)
            images.forEach { scope.launch { it.upload(context) } }
            val docs = attachments.fileInfos.map { AskAttachment.DocumentAttachment(it) }
            viewModel.activeRequests.addAll(0, docs)
            docs.forEach { scope.launch { it.upload(context) } }
            viewModel.activeRequests.addAll(0, attachments.names.map { AskAttachment.TagAttachment(it) })
            viewModel.activeRequests.addAll(0, attachments.labels.map { AskAttachment.TopicAttachment(it) })
            viewModel.activeRequests.addAll(0, attachments.tags.map { AskAttachment.NoteAttachment(it) })
        }
    }
}
