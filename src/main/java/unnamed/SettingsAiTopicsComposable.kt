/*
 * Draws the AI topics settings page from the activity's view model. The page collects the view
 * model's UI state, so each emission redraws both the sidebar switch and the topic list. The
 * switch keeps no position of its own: it shows state.showInSidebar and hands each flip to a
 * toggle that calls the view model's setShowSidebarTopics. So it moves only once the view model
 * emits the new value.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lorleto.prirelia.R
import com.lorleto.prirelia.common.ui.settings.SettingsAiTopicsActivity
import com.lorleto.prirelia.common.ui.settings.SettingsAiTopicsActivityToggle

/**
 * The AI topics settings page: whether the sidebar shows the topics (the switch stores it through
 * SettingsAiTopicsActivityToggle), and the user's topics in their order.
 */
@Composable
fun SettingsAiTopicsComposable(activity: SettingsAiTopicsActivity) {
    val viewModel = activity.topicsViewModel
    val state by viewModel.uiState.collectAsState()
    // Remembered per view model, so recompositions reuse one toggle instead of building a new one
    // each time; a different view model gets a new toggle.
    val onToggle = remember(viewModel) {
        SettingsAiTopicsActivityToggle(
            1, viewModel, AiTopicsViewModel::class.java, "setShowSidebarTopics", "setShowSidebarTopics(Z)V", 0
        )
    }
    Column(modifier = Modifier.fillMaxSize().systemBarsPadding()) {
        ActionRow(title = stringResource(R.string.back), onClick = activity::finish)
        // Only the content below the back row scrolls, so the back row stays at the top however
        // long the topic list grows.
        Column(modifier = Modifier.padding(horizontal = 20.dp).verticalScroll(rememberScrollState())) {
            Spacer(modifier = Modifier.height(20.dp))
            SettingsCard {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = stringResource(R.string.settings_ai_topics_sidebar), modifier = Modifier.weight(1f))
                    Switch(checked = state.showInSidebar, onCheckedChange = { onToggle(it) })
                }
            }
            Spacer(modifier = Modifier.height(20.dp))
            SettingsCard {
                // Each topic shows its emoji and name joined by a space, with nulls left out:
                // emoji null and name "Work" gives "Work" with no leading space. An empty topic
                // list leaves the card empty.
                state.topics.forEach { topic ->
                    Text(
                        text = listOfNotNull(topic.emoji, topic.name).joinToString(" "),
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp)
                    )
                }
            }
        }
    }
}
