package com.lorleto.prirelia.common.ui.note.detail.editor

import android.content.Context
import android.os.Bundle
import androidx.activity.viewModels
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.AddCalendarEventAction
import unnamed.BaseComposeActivity
import unnamed.DialogUtils
import unnamed.DocxUtils
import unnamed.ExportDocxAction
import unnamed.HtmlToDocx
import unnamed.MemoSource
import unnamed.MemoViewModel
import unnamed.NoteViewModel
import unnamed.OpenSummaryAction
import unnamed.ShareActionSheetState
import unnamed.ShareImageAction
import unnamed.ShareImageSheetState
import unnamed.ShareLinkViewModel
import unnamed.ShareSummaryAction
import unnamed.SummaryEditorContent

class SummaryEditorActivity : BaseComposeActivity() {

    private val noteViewModel by viewModels<NoteViewModel>()
    private val memoViewModel by viewModels<MemoViewModel>()
    private val linkViewModel by viewModels<ShareLinkViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // All three extras are optional strings; only "noteId" is required, and the other two only
        // pick which view model is used.
        val eTagValue = intent.getStringExtra("noteId")
        val memoIdValue = intent.getStringExtra("memoId")
        val linkIdValue = intent.getStringExtra("linkId")

        // Determine which ViewModel to use based on provided parameters
        val source: MemoSource = when {
            // Branch order matters: if both "memoId" and "linkId" are present, the memo branch
            // wins and the link id is ignored.
            eTagValue != null && memoIdValue != null -> {
                // Note id + memo id
                memoViewModel.apply {
                    title = eTagValue
                    keyword = memoIdValue
                }
                memoViewModel
            }
            // A "linkId" without a "noteId" never reaches this branch; it falls through to
            // finish().
            eTagValue != null && linkIdValue != null -> {
                // Note id + link id
                linkViewModel.apply {
                    noteId = eTagValue
                    selectedItemId = linkIdValue
                }
                linkViewModel
            }
            eTagValue != null -> {
                // Only a note id
                noteViewModel.title = eTagValue
                noteViewModel
            }
            else -> {
                // No note id
                finish()
                // finish() does not stop onCreate, so this return is needed to skip launch and
                // setContent; it also keeps `source` definitely assigned in the other branches.
                return
            }
        }

        // launch returns without waiting, so setContent runs while load may still be in progress,
        // and the content must handle a source that is not yet loaded.
        launch {
            source.load()
        }

        setContent {
            SummaryEditorContent(source)
        }
    }

    private suspend fun titleUpdateCoroutine(
        source: MemoSource,
        title: String,
    ) {
        source.saveTitle(title)
    }

    private suspend fun contentReader(
        source: MemoSource,
    ): String {
        return source.getContent()
    }

    private suspend fun summaryUploadCoroutine(
        source: MemoSource,
        shareSheetState: ShareActionSheetState,
        context: Context,
        vaultId: String,
        coroutineScope: CoroutineScope,
        shareImageSheetState: ShareImageSheetState,
    ) {
        // A null share payload ends the call silently, with no sheet shown.
        val shareData = source.toShareData() ?: return

        val shareAction = ShareSummaryAction(
            coroutineScope,
            shareSheetState,
            context,
            shareData.type,
            shareData.sourceId,
            shareData.title,
            vaultId,
            shareData.tags,
        )

        val openAction = OpenSummaryAction(
            shareSheetState,
            context,
            shareData.title,
            vaultId,
        )

        val imageAction = ShareImageAction(
            shareImageSheetState,
            shareData.color,
            context,
            shareData.title,
            vaultId,
        )

        val calendarAction = AddCalendarEventAction(
            context,
            shareData.title,
            vaultId,
            shareData.createTime,
            shareData.updateTime,
            shareSheetState,
        )
        val exportDocxAction = ExportDocxAction(
            coroutineScope,
            context,
            shareData.title,
            vaultId,
            shareData.createTime,
            shareData.updateTime,
        )

        // subtitle and content are passed as null; the five actions follow the positional
        // arguments.
        shareSheetState.request(
            context,
            vaultId,
            shareData.title,
            "attachment_summary",
            subtitle = null,
            content = null,
            active = true,
            shareAction,
            openAction,
            imageAction,
            calendarAction,
            exportDocxAction,
        )
    }

    private suspend fun summaryExportCoroutine(
        shareSheetState: ShareActionSheetState,
        context: Context,
        eTag: String,
        memoId: String,
        title: String,
        content: String,
        tags: List<String>,
    ) {
        // The note is created with the literal format "markdown".
        shareSheetState.createNote(
            context,
            eTag,
            memoId,
            "markdown",
            title,
            content,
            tags,
        )
    }

    private suspend fun shareLaunchCoroutine(
        context: Context,
        title: String,
        content: String,
        createTime: Date,
        updateTime: Date,
    ) {
        // Both building the report and sharing it run inside the loading wrapper.
        DialogUtils.withLoading(context, "") {
            val docx = HtmlToDocx.createReport(
                context = context,
                title = title,
                contentMarkdown = content,
                createTime = createTime,
                updateTime = updateTime,
            )
            DocxUtils.shareDocx(context, docx)
        }
    }
}
