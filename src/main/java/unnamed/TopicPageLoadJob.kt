/*
 * Fetches an emoji for the typed name through switchState.request; a non-null result fills the
 * step state with that name, the emoji and a note-creation callback.
 */
package unnamed

import android.content.Context

// TAG PAGE LOAD INVOKE
class TopicPageLoadJob(
  private val switchState: SwitchState,
  private val topicStepState: TopicCreateStepState,
  private val context: Context,
  private val viewModel: AiTopicsRepository,
) {
  suspend fun run() {
    val emoji = switchState.request { TopicEmojiFetch(switchState, context, viewModel).run() }
      ?: return
    val name = switchState.input.value
    topicStepState.fillFromTopic(name, emoji) { TopicRecordFetch(topicStepState, viewModel).run() }
  }
}
