package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/**
 * Prompts for a new topic with the tag of the given tag info.
 */
internal suspend fun CoroutineScope.removeTag(
    noteViewModel: NoteViewModel,
    context: Context,
    tagInfo: TagInfo
) {
    // Only the tag field of tagInfo is passed on to the prompt.
    noteViewModel.promptNewTopic(context, tagInfo.tag)
}
