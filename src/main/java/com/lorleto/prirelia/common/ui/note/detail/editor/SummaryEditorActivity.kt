package com.lorleto.prirelia.common.ui.note.detail.editor

import android.content.Context
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
//wimport unnamed.AddCalendarEventAction
import unnamed.BaseComposeActivity
//wimport unnamed.DialogUtils
//wimport unnamed.DocxUtils
//wimport unnamed.ExportDocxAction
//wimport unnamed.HtmlToDocx
import unnamed.MemoSource
import unnamed.MemoViewModel
import unnamed.NoteViewModel
//wimport unnamed.OpenSummaryAction
//wimport unnamed.ShareActionSheetState
//wimport unnamed.ShareImageAction
//wimport unnamed.ShareImageSheetState
import unnamed.ShareLinkViewModel
//wimport unnamed.ShareSummaryAction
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
            source.loadMemo()
        }

        setContent {
            SummaryEditorContent(source)
        }
    }

    private suspend fun titleUpdateCoroutine(
        source: MemoSource,
        title: String,
    ) {
        source.updateContent(title)
    }

    private suspend fun contentReader(
        source: MemoSource,
    ): String {
        return source.content
    }

//w    private suspend fun summaryUploadCoroutine(
//w        source: MemoSource,
//w        shareSheetState: ShareActionSheetState,
//w        context: Context,
//w        vaultId: String,
//w        coroutineScope: CoroutineScope,
//w        shareImageSheetState: ShareImageSheetState,
//w    ) {
//w        // A null share payload ends the call silently, with no sheet shown.
//w        val shareData = source.toShareData() ?: return

//w        val shareAction = ShareSummaryAction(
//w            coroutineScope,
//w            shareSheetState,
//w            context,
//w            shareData.type,
//w            shareData.sourceId,
//w            shareData.title,
//w            vaultId,
//w            shareData.tags,
//w        )

//w        val openAction = OpenSummaryAction(
//w            shareSheetState,
//w            context,
//w            shareData.title,
//w            vaultId,
//w        )

//w        val imageAction = ShareImageAction(
//w            shareImageSheetState,
//w            shareData.color,
//w            context,
//w            shareData.title,
//w            vaultId,
//w        )

//w        val calendarAction = AddCalendarEventAction(
//w            context,
//w            shareData.title,
//w            vaultId,
//w            shareData.createTime,
//w            shareData.updateTime,
//w            shareSheetState,
//w        )
//w        val exportDocxAction = ExportDocxAction(
//w            coroutineScope,
//w            context,
//w            shareData.title,
//w            vaultId,
//w            shareData.createTime,
//w            shareData.updateTime,
//w        )

//w        // subtitle and content are passed as null; the five actions follow the positional
//w        // arguments.
//w        shareSheetState.request(
//w            context,
//w            vaultId,
//w            shareData.title,
//w            "attachment_summary",
//w            subtitle = null,
//w            content = null,
//w            active = true,
//w            shareAction,
//w            openAction,
//w            imageAction,
//w            calendarAction,
//w            exportDocxAction,
//w        )
//w    }

//w    private suspend fun summaryExportCoroutine(
//w        shareSheetState: ShareActionSheetState,
//w        context: Context,
//w        eTag: String,
//w        memoId: String,
//w        title: String,
//w        content: String,
//w        tags: List<String>,
//w    ) {
//w        // The note is created with the literal format "markdown".
//w        shareSheetState.createNote(
//w            context,
//w            eTag,
//w            memoId,
//w            "markdown",
//w            title,
//w            content,
//w            tags,
//w        )
//w    }

//w    private suspend fun shareLaunchCoroutine(
//w        context: Context,
//w        title: String,
//w        content: String,
//w        createTime: Date,
//w        updateTime: Date,
//w    ) {
//w        // Both building the report and sharing it run inside the loading wrapper.
//w        DialogUtils.withLoading(context, "") {
//w            val docx = HtmlToDocx.createReport(
//w                context = context,
//w                title = title,
//w                contentMarkdown = content,
//w                createTime = createTime,
//w                updateTime = updateTime,
//w            )
//w            DocxUtils.shareDocx(context, docx)
//w        }
//w    }
}
