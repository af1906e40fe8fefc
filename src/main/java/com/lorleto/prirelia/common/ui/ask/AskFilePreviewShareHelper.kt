/*
 * Helper classes that drive a file preview and share screen by writing results into Compose
 * MutableState holders. FilePreviewLoader loads a preview file off the main thread and, for
 * Markdown only, also reads its text. FileOpenAction and ShareFileAction run their share calls
 * inside a loading dialog. ShareLinkLoader fetches a document and publishes its share URL,
 * toggling a loading flag around the fetch. ShareClickTracker reports a share-click analytics
 * event.
 */
package com.lorleto.prirelia.common.ui.ask

import android.content.Context
import androidx.compose.runtime.MutableState
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AskFilePreviewShareHelper {

    class FilePreviewLoader(
        private val label: MutableState<String?>,
        private val fileState: MutableState<File?>,
        private val textState: MutableState<String?>,
        private val context: Context,
        private val request: AskFilePreviewRequest,
        private val type: PreviewType
    ) {
        /**
         * All three states are cleared first, so output from an earlier request is never shown
         * while this one loads.
         */
        suspend fun load() {
            label.value = null
            fileState.value = null
            textState.value = null

            // Any exception thrown while loading becomes null here, so every failure takes the
            // same path below.
            val file = runCatching { withContext(Dispatchers.IO) { loadPreviewFile(context, request) } }
                .getOrNull()

            // On failure only the label is set, and the file and text states stay null.
            if (file == null) {
                label.value = "\u6587\u4ef6\u9884\u89c8\u5931\u8d25"
                return
            }

            fileState.value = file

            // Only markdown previews need the file's text content.
            if (type != PreviewType.Markdown) {
                return
            }

            // A failed read yields an empty string, so textState becomes "" rather than staying
            // null.
            val content = runCatching { withContext(Dispatchers.IO) { file.readText(Charsets.UTF_8) } }
                .getOrDefault("")

            textState.value = content
        }
    }

    class FileOpenAction(
        private val context: Context,
        private val file: File,
        private val request: AskFilePreviewRequest
    ) {
        suspend fun open() {
            val message = context.getString(2132018593)
            val opened = AlertDialogHelper.withLoadingAction(context, message) {
                shareFile(
                    context = context,
                    file = file,
                    mimeType = request.mimeType.takeUnless(String::isBlank) ?: "text/html"
                )
            }

            // Comparing with true means both a false and a null result show the error toast.
            if (opened != true) {
                ToastHelper.showToastResource(context, 2132018591)
            }
        }
    }

    class ShareLinkLoader(
        private val shouldLoad: Boolean,
        private val loadingState: MutableState<Boolean>,
        private val context: Context,
        private val fileId: String,
        private val title: String,
        private val shareUrlState: MutableState<String>
    ) {

        suspend fun load() {
            if (!shouldLoad) {
                return
            }

            setStateValue(loadingState, true)

            // Every failure clears the URL and resets the loading flag before returning, matching
            // the success path.
            val documentId = try {
                fetchDocument(context, fileId, title)
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                shareUrlState.value = ""
                ToastHelper.showToastResource(context, 2132017470)
                setStateValue(loadingState, false)
                return
            }

            // A document that does not exist yields "", and an existing document with no share
            // also yields "" through orEmpty.
            shareUrlState.value = when {
                !documentId.exists -> ""
                else -> documentId.share?.shareUrl.orEmpty()
            }

            setStateValue(loadingState, false)
        }
    }

    class ShareClickTracker(
        private val context: Context
    ) {
        fun track() {
            EventTracker.track(
                "click_location",
                "askai_chat",
                AnalyticsReporter.instance,
                context,
                "common_share_click"
            )
        }
    }

    class ShareFileAction(
        private val context: Context,
        private val parentId: String,
        private val data: AskMarkdownFileShareData,
        private val onDone: () -> Unit
    ) {
        suspend fun share() {
            AlertDialogHelper.withLoadingAction(context, "") {
                shareMarkdownFile(context, parentId, data.title, data.content)
            }
            // onDone runs once the loading action returns, whatever the share itself produced.
            onDone()
        }
    }
}
