/*
 * Asks the repository for the tag's TopicEmoji, passing a null result through.
 */
package unnamed

// TAG EMOJI QUERY INVOKE
class TopicEmojiQuery(
  private val viewModel: AiTopicsRepository,
  private val tag: String,
) {
  suspend fun run(): TopicEmoji? {
    return viewModel.getTopicEmoji(tag)
  }
}
