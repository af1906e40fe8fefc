/*
 * The JVM name lets Java code call AssistantHistoryPage as AssistantHistoryPageKt, as
 * AssistantHistoryContent does. The page builds one ChatHistorySheetState per activity and asks it
 * to refresh once. It then lists the state's pinned and other items in a single column. Tapping a
 * chat starts AskActivity with that chat's id.
 */
@file:JvmName("AssistantHistoryPageKt")

package unnamed

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorleto.prirelia.R
import com.lorleto.prirelia.common.ui.ask.AskActivity

/**
 * The assistant's history: the user's chats (ChatHistorySheetState: the server's first page, or the
 * stored sessions when the server has none), pinned first; a tapped chat opens on the ask page.
 */
@Composable
fun AssistantHistoryPage(activity: Activity) {
    // remember keyed on the activity keeps a single state across recompositions and does not
    // rebuild it on each draw.
    val state = remember(activity) {
        // Requires the application to be a BaseApplication whose generated component is an
        // AppComponent.
        val component = (activity.application as BaseApplication).generatedComponent() as AppComponent
        ChatHistorySheetState(activity, component.sessionProvider.get()) {}
    }
    // Runs the refresh once for each state instance, not on every recomposition.
    LaunchedEffect(state) { state.refreshHistory() }
    Column(modifier = Modifier.fillMaxSize().background(colorResource(R.color.main_bg_color))) {
        // The top row's tap closes the screen.
        ActionRow(title = stringResource(R.string.assistant_history_title), onClick = { activity.finish() })
        // Pinned chats come before the others because the two lists are joined in that order.
        val chats = state.pinnedItems + state.items
        // The empty text waits until the first page has stopped loading, so it does not show while
        // loading.
        if (chats.isEmpty() && !state.isLoadingFirstPage.value) {
            Text(stringResource(R.string.assistant_history_empty), color = Color.Gray, modifier = Modifier.padding(16.dp))
        }
        LazyColumn(modifier = Modifier.fillMaxWidth()) {
            // The rows have no key, so each is matched to its chat by position.
            items(chats) { chat ->
                Text(
                    text = chat.title?.takeIf { it.isNotBlank() } ?: chat.summary.orEmpty(),
                    fontSize = 16.sp,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { AskActivity.start(activity, initialSessionId = chat.id) }
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                )
            }
        }
    }
}
