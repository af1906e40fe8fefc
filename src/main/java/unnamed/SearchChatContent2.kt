/*
 * Builds the search chat screen from the activity's ask chat state and passes three remembered
 * callbacks into a shared layout. showAskContent stacks the ask content, in a weighted box, above
 * the note footer.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.lorleto.prirelia.common.ui.ask.AskChatState
import com.lorleto.prirelia.common.ui.ask.NoteScreenFooter
import com.lorleto.prirelia.common.ui.note.search.SearchChatActivity

@Composable
fun SearchChatScreen(
    chat: NoteRecord,
    activity: SearchChatActivity,
) {
    val askChatState = activity.askChatState

    // Each callback is remembered on the activity and chat, so new instances are created only when
    // one of those changes.
    showAskContent(
      askChatState.chatState,
        remember(activity, chat) { SearchChatNoteCallback(1, activity, chat) },
        remember(chat, activity) { SearchChatNoteAction(chat, activity) },
        remember(activity) { SearchChatActivityAction(activity, 1) },
    )
}

@Composable
fun showAskContent(
    context: AskChatState,
    edge: () -> Unit,
    state: () -> Unit,
    type: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1.0f),
        ) {
            AskScreenContent(
                context = context,
                doSend = edge,
                state = state,
                doNotPermit = type
            )
        }

        NoteScreenFooter(context)
    }
}
