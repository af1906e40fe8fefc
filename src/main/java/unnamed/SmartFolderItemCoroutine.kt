/*
 * Prompts for a new topic only when the list source holds a Topic.
 */
package unnamed

import android.content.Context

suspend fun NoteViewModel2.smartFolderItemCoroutine(context: Context) {
    val currentListItem = listSource.value
    if (currentListItem is ListItem.Topic) {
        promptNewTopic(context, currentListItem.id)
    }
}
