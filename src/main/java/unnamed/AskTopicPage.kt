/*
 * Draws a topic from AskTopicViewModel's state flow. The view model fills that state in loadTopic,
 * and each new value redraws the page. The view model comes from the hosting AskTopicActivity, so
 * this content only works inside that activity.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorleto.prirelia.R
import com.lorleto.prirelia.common.ui.ask.AskTopicActivity

/**
 * The topic page (AskTopicActivity's content): a back button, the topic's card (its emoji, or
 * none for a folder, its name and its tags) and its notes, each with its title and text.
 */
@Composable
fun AskTopicContent(onClose: () -> Unit) {
    // The cast requires the composition's context to be the AskTopicActivity itself; a wrapped
    // context would make it throw.
    val viewModel = (LocalContext.current as AskTopicActivity).viewModel
    val state by viewModel.state.collectAsState()
    Column(Modifier.fillMaxSize()) {
        TextButton(onClick = onClose, modifier = Modifier.padding(horizontal = 16.dp)) {
            Text(stringResource(R.string.ask_topic_back))
        }
        // weight(1f) gives the list all the height left below the back button.
        LazyColumn(Modifier.weight(1f).fillMaxWidth().padding(horizontal = 16.dp)) {
            // Before loadTopic finishes, or when no topic matches the id, no card is drawn and the
            // note list stays empty.
            state.topic?.let { topic ->
                item {
                    // Type 1 is a folder and shows no emoji. trim drops the joining space, so "" +
                    // " " + "Work" gives "Work".
                    val emoji = if (topic.type == 1) "" else topic.emoji.orEmpty()
                    Text((emoji + " " + topic.name).trim(), fontSize = 34.sp)
                    // Null tags give an empty line; otherwise the tags are separated by spaces.
                    Text(topic.tags.orEmpty().joinToString(" "))
                }
            }
            // Keying by id keeps each row tied to its note when the list changes; ids must be
            // unique within the list.
            items(state.notes, key = { it.id }) { note ->
                Column(Modifier.padding(vertical = 6.dp)) {
                    Text(note.title)
                    // Long note text is cut after three lines.
                    Text(note.content, maxLines = 3)
                }
            }
        }
    }
}
