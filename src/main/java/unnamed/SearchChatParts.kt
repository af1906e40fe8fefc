package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.lorleto.prirelia.common.ui.ask.ActionCardParser
import com.lorleto.prirelia.common.ui.ask.AskChatState
import com.lorleto.prirelia.common.ui.ask.AskMessagePart
import com.lorleto.prirelia.common.ui.note.detail.NoteDetailComposeActivity
import com.lorleto.prirelia.common.ui.note.search.PersistNoteCoroutine
import com.lorleto.prirelia.common.ui.note.search.SearchChatActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// The chat search's pieces that stand nowhere, written from their calls (SearchChatActivity, its
// view model AudioNoteViewModel and its page SearchChatScreen, ChatSearchKt.showAskContent).

/** Where a message's menu opens beside its message (ChatSearchKt.computePopupPosition). */
enum class PageDirection { Start, Center, End }

/** Handed to the chat search's view model by its binding; nothing calls a member of it. */
class AppDependencies

/** Handed by the chat search's view model to its chat; nothing calls a member of it. */
class RecorderHelper

/** The chat's Save: the note is stored, then the screen closes (PersistNoteCoroutine). */
class SearchChatNoteCallback(
    private val kind: Int,
    private val activity: SearchChatActivity,
    private val note: NoteRecord,
) : () -> Unit {
    override fun invoke() {
        activity.launch(Dispatchers.IO, block = PersistNoteCoroutine(activity, note))
    }
}

/** The chat's note: a tap opens the note's page. */
class SearchChatNoteAction(private val note: NoteRecord, private val activity: SearchChatActivity) : () -> Unit {
    override fun invoke() = NoteDetailComposeActivity.NoteStarter.start(activity, note.id, newTask = false)
}

/** The chat's Close: the screen closes. */
class SearchChatActivityAction(private val activity: SearchChatActivity, private val kind: Int) : () -> Unit {
    override fun invoke() = activity.finish()
}

/**
 * The note's chat: its title (a tap runs [state]), Save ([doSend]) and Close ([doNotPermit]), then
 * the questions and answers, each answer growing as it streams in.
 */
@Composable
fun AskScreenContent(context: AskChatState, doSend: () -> Unit, state: () -> Unit, doNotPermit: () -> Unit) {
    Column(Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
        Row(Modifier.fillMaxWidth()) {
            TextButton(onClick = doNotPermit, modifier = Modifier.testTag("search_chat_close")) { Text("Close") }
            Text(
                context.messages.firstOrNull()?.content.orEmpty(),
                Modifier.weight(1f).clickable(onClick = state).padding(12.dp).testTag("search_chat_note"),
                maxLines = 1,
            )
            TextButton(onClick = doSend, modifier = Modifier.testTag("search_chat_save")) { Text("Save") }
        }
        LazyColumn(Modifier.weight(1f).fillMaxWidth()) {
            items(context.messages, key = { it.id }) { message ->
                val prefix = if (message.sender == ChatRole.USER.value) "› " else ""
                val text = ActionCardParser.parseBlocks(message.content)
                    .filterIsInstance<AskMessagePart.Text>().joinToString("") { it.text }.trimEnd()
                Text(prefix + text, Modifier.padding(vertical = 6.dp).testTag("search_chat_message"))
            }
        }
    }
}
