package unnamed

// TAG EMOJI LOOKUP INVOKE
class TopicEmojiLookup(
  private val lookup: suspend (String) -> TopicEmoji?,
  private val tag: String,
) {
  /**
   * Forwards the tag unchanged and returns the lookup's result, including null.
   */
  suspend fun run(): TopicEmoji? {
    return lookup(tag)
  }
}
