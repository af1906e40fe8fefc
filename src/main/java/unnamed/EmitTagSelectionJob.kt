/*
 * Passes the record's tag and the given emoji to onEmit, synchronously.
 */
package unnamed

// TAG SELECTION INVOKE
class EmitTagSelectionJob(
  private val onEmit: (String, String) -> Unit,
  private val record: TopicRecord,
  private val emoji: String,
) {
  fun run() {
    onEmit(record.tag, emoji)
  }
}
