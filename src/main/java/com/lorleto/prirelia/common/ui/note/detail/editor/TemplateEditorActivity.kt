/*
 * Edits or views a template text tied to a note and a chat entry. onCreate reads the note id, chat
 * id, optional content and read-only flag from the launching intent. When the screen is editable,
 * it stores the ids on the view model and loads the selection in a coroutine, then renders the
 * compose content. saveContent and loadTemplate read the view model's skill and selected-item
 * state, so they act only once loadSelection has filled it and return early otherwise.
 */
package com.lorleto.prirelia.common.ui.note.detail.editor

import android.content.Context
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.AgentSkillDetailViewModel
import unnamed.BaseActivity
import unnamed.ChatMessage
import unnamed.DialogUtils
import unnamed.DocxUtils
import unnamed.HtmlToDocx
import unnamed.NoteRecord
import unnamed.ShareActionSheetState
import unnamed.ShareImageSheetState
import unnamed.TemplateEditorContent

class TemplateEditorActivity : BaseActivity() {
    val viewModel: AgentSkillDetailViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        print(viewModel.hashCode())

        val noteId = intent.getStringExtra("noteId")
        val chatId = intent.getStringExtra("chatId")

        val contentExtra = intent.getStringExtra("content")
        val isReadOnly = intent.getBooleanExtra("readOnly", false)

        // In read-only mode nothing is loaded, so the screen relies on the content extra.
        if (!isReadOnly) {
            launch {
                // noteId goes into skillName and chatId into skillKey, and either may be null when
                // its extra is absent; both are set before loadSelection runs in the same
                // coroutine.
                viewModel.skillName = noteId
                viewModel.skillKey = chatId
                viewModel.loadSelection()
            }
        }

        setContent {
            TemplateEditorContent(
                activity = this@TemplateEditorActivity,
                contentExtra = contentExtra,
                isReadOnly = isReadOnly
            )
        }
    }

    // Writes the edited content back to the selected chat unless the editor is read-only.
    suspend fun saveContent(isReadOnly: Boolean, content: String) {
        if (isReadOnly)
            return

        // A null skill or selected chat means nothing was loaded, so the save silently does
        // nothing.
        val skill = viewModel.skillState.value ?: return

        val chat = viewModel.selectedItem.value ?: return
        // The new text is set on the selected chat object before the repository call, so the
        // in-memory entry changes even if the update then fails.
        chat.content = content

        viewModel.repository.updateChatContent(skill, chat, true)
    }

    suspend fun resolveContent(contentExtra: String?): String {
        // Intent content takes precedence: an extra of "abc" returns "abc" even when a chat is
        // selected, and with neither source "" is returned.
        if (contentExtra != null)
            return contentExtra

        return viewModel.selectedItem.value?.content ?: ""
    }

    suspend fun loadTemplate(shareState: ShareActionSheetState,
                             context: Context,
                             content: String,
                             scope: CoroutineScope,
                             shareImageSheetState: ShareImageSheetState) {
        val skill = viewModel.skillState.value ?: return

        val chat = viewModel.selectedItem.value ?: return

        // The sheet gets the text, the skill title and the "template" label; the first callback
        // shares the note and the last exports a docx, each launched in the given scope so the
        // suspending work runs outside the callback.
        shareState.request(
            context,
            content,
            skill.title,
            "template",
            null,
            null,
            true,
            { scope.launch { shareNote(shareState, context, skill, content) } },
//w            { shareState.shareText(context, skill, content) },
//w            { shareImageSheetState.show(context, skill, content) },
//w            { shareState.copyNote(context, skill, chat) },
            {}, {}, {}, // the sheet's text, image and copy actions wait (//w above)
            { scope.launch { showNote(context, skill, content, chat) } }
        )
    }

    private suspend fun shareNote(shareState: ShareActionSheetState,
                                  context: Context,
                                  skill: NoteRecord,
                                  content: String) {
        // Missing tags are sent as an empty list.
//w        shareState.createNote(context, "note", skill.id, "text", skill.title, content,
//w            skill.tags ?: emptyList())
    }

    private suspend fun showNote(
        context: Context,
        skill: NoteRecord,
        content: String,
        chat: ChatMessage,
    ) {
        // The export runs inside a loading dialog with an empty message; the chat's creation and
        // update times become the report's create and complete times, and the skill title fills
        // its device line.
        DialogUtils.withLoading(context, "") {
            DocxUtils.shareDocx(
                context,
                HtmlToDocx.createReport(
                    context = context,
                    deviceLine = skill.title,
                    content = content,
                    createTime = chat.createTime,
                    completeTime = chat.updateTime
                )
            )
        }
    }
}
