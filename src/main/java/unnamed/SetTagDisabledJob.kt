/*
 * Awaits onToggleFlag with the record and false.
 */
package unnamed

// TAG DISABLE INVOKE
class SetTagDisabledJob(
  private val onToggleFlag: suspend (TopicRecord, Boolean) -> Unit,
  private val record: TopicRecord,
) {
  suspend fun run() {
    onToggleFlag(record, false)
  }
}
