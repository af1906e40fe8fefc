/*
 * Looks up the emoji for a record's tag inside ProgressRunner.runWithProgress, then fills the step
 * state with that tag, the emoji and a note lookup.
 */
package unnamed

import android.content.Context

// TAG EMOJI LOAD INVOKE
class LoadTopicEmojiJob(
  private val record: TopicRecord,
  private val context: Context,
  private val topicStepState: TopicCreateStepState,
  private val lookupEmoji: suspend (String) -> TopicEmoji?,
  private val lookupRecord: suspend () -> Note?,
) {
  suspend fun run() {
    val tag = record.tag
    val emoji = ProgressRunner.runWithProgress(context, "") {
      TopicEmojiLookup(lookupEmoji, tag).run()
    } ?: return
    topicStepState.fillFromTopic(tag, emoji) { TopicRecordLookup(lookupRecord).run() }
  }
}
