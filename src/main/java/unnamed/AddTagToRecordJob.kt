/*
 * Awaits a note chosen in SMART mode, adds this record's tag to its tags, sorts them, hands the
 * note to onSelect, then shows a toast.
 */
package unnamed

import android.content.Context

// TAG ADD INVOKE
class AddTagToRecordJob(
  private val state: ModeState,
  private val record: TopicRecord,
  private val onSelect: suspend (Note) -> Unit,
  private val context: Context,
) {
  suspend fun run() {
    val target = state.selectAndAwait(SelectMode.SMART, emptySet())
      ?: return
    // Copies into a new list so null tags start empty.
    val tags = ArrayList(target.tags.orEmpty())
    tags.add(record.tag)
    tags.sort()
    target.tags = tags
    onSelect(target)
    showToast(context, context.getString(2132017508, target.title))
  }
}
