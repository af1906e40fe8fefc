package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/**
 * Adds the tag of the given tag info to a topic.
 */
internal suspend fun CoroutineScope.clearTag(
    noteViewModel: NoteViewModel,
    context: Context,
    tagInfo: TagInfo
) {
    // Only tagInfo.tag reaches the view model; other TagInfo fields are ignored.
    noteViewModel.addTagToTopic(context, tagInfo.tag)
}
