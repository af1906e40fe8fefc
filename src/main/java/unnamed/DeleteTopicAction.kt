/*
 * Deletes the topic through the view model, then shows a toast. The flag only picks which success
 * message appears and does not change what deleteTopic is asked to do.
 */
package unnamed

import android.content.Context
import com.lorleto.prirelia.R

internal class DeleteTopicAction(
    private val noteViewModel: NoteViewModel2,
    private val topic: TopicRecord,
    private val context: Context,
    private val isDeleteNotesOnly: Boolean,
) {
    public suspend fun invokeSuspend() {
        noteViewModel.deleteTopic(topic)
        val message = if (isDeleteNotesOnly) R.string.topic_delete_all_notes_success else R.string.topic_delete_all_success
        ToastHelper.showToastResource(context, message)
    }
}
