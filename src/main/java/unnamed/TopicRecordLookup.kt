package unnamed

// TAG RECORD LOOKUP INVOKE
class TopicRecordLookup(
  private val lookup: suspend () -> Note?,
) {
  /**
   * Calls the supplier on every run and returns its result, including null.
   */
  suspend fun run(): Note? {
    return lookup()
  }
}
