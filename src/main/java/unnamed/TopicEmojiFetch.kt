/*
 * Queries the repository's emoji for the current input text inside ProgressRunner.runWithProgress,
 * passing a null result through.
 */
package unnamed

import android.content.Context

// TAG EMOJI QUERY INVOKE
class TopicEmojiFetch(
  private val switchState: SwitchState,
  private val context: Context,
  private val viewModel: AiTopicsRepository,
) {
  suspend fun run(): TopicEmoji? {
    // Read once, before the query starts.
    val text = switchState.input.value
    return ProgressRunner.runWithProgress(context, "") {
      TopicEmojiQuery(viewModel, text).run()
    }
  }
}
