/*
 * Lays out the chat list as one full-screen column: a new-chat button, a notice when there are no
 * chats, and a lazy list with one row per chat. The screen keeps no state of its own, so every tap
 * is handed to the caller's callbacks.
 */
package chat

import androidx.compose.foundation.background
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorleto.prirelia.R
import unnamed.AgentSessionItemResponse

/**
 * The chat list (SearchChatListActivity), written from the activity's call: a new chat, then the
 * chats, each opened by a tap and deleted by its button. Nothing on it clears a search: the list
 * has no search field, so [onSearchCleared] is not called.
 */
@Composable
fun ChatListScreen(
    chats: List<AgentSessionItemResponse>,
    onChatSelected: (AgentSessionItemResponse) -> Unit,
    onChatDeleted: (AgentSessionItemResponse) -> Unit,
    onSearchCleared: () -> Unit,
    onNewChat: () -> Unit,
) {
    Column(Modifier.fillMaxSize().background(colorResource(R.color.main_bg_color))) {
        TextButton(onClick = onNewChat, modifier = Modifier.padding(8.dp)) { Text(stringResource(R.string.chat_list_new)) }
        // The notice is drawn above the list rather than in its place, and the LazyColumn below is
        // still composed with zero items.
        if (chats.isEmpty()) {
            Text(stringResource(R.string.assistant_history_empty), color = Color.Gray, modifier = Modifier.padding(16.dp))
        }
        LazyColumn(Modifier.fillMaxWidth()) {
            items(chats) { chat ->
                Row(Modifier.fillMaxWidth().clickable { onChatSelected(chat) }.padding(start = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                    // A title that is not blank wins. A null, empty or whitespace-only title falls
                    // back to the summary, and a null summary shows as empty text. For example,
                    // title "  " with summary "Trip plan" shows "Trip plan".
                    Text(chat.title?.takeIf { it.isNotBlank() } ?: chat.summary.orEmpty(), fontSize = 16.sp, modifier = Modifier.weight(1f))
                    // The button handles its own click, so a tap on delete calls onChatDeleted
                    // without also running the row's onChatSelected.
                    TextButton(onClick = { onChatDeleted(chat) }) { Text(stringResource(R.string.chat_list_delete)) }
                }
            }
        }
    }
}
