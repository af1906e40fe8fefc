/*
 * Suspend callable that casts the title state's value to String and returns the repository's topic
 * emoji for it, inside AlertDialogHelper.withLoading.
 */
package unnamed

import android.content.Context

class CreateTopicEmojiCoroutine(
    val titleState: SwitchState,
    val appContext: Context,
    val topicRepo: NoteViewModel2,
) : suspend () -> String {

    override suspend fun invoke(): String {
        val title = titleState.state.value as String
        return AlertDialogHelper.withLoading(appContext, "") {
            topicRepo.getTopicEmoji(title)
        }
    }
}
