package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.lorleto.prirelia.common.ui.note.search.SearchChatActivity

@Composable
private fun SearchChatContent2(
    chat: NoteRecord,
    activity: SearchChatActivity,
) {
    val askChatState = activity.askChatState

    // Each handler is remembered against its own inputs and is rebuilt only when activity or chat
    // changes.
    showAskContent(
      askChatState,
        remember(activity, chat) { SearchChatNoteCallback(1, activity, chat) },
        remember(chat, activity) { SearchChatNoteAction(chat, activity) },
        remember(activity) { SearchChatActivityAction(activity, 1) },
    )
}
