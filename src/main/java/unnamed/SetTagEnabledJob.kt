/*
 * Awaits onToggleFlag with the record and true.
 */
package unnamed

// TAG ENABLE INVOKE
class SetTagEnabledJob(
  private val onToggleFlag: suspend (TopicRecord, Boolean) -> Unit,
  private val record: TopicRecord,
) {
  suspend fun run() {
    onToggleFlag(record, true)
  }
}
