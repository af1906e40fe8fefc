/*
 * Validates and saves one tag edit or addition for key. The input is trimmed, and an empty result
 * stops. The caller must be allowed to modify the tags. The stored list is loaded, falling back to
 * the defaults. For an edit, the target slot must still hold original. A normalised duplicate at
 * another position is rejected. Otherwise the tag replaces the slot or is appended, up to a limit
 * of 10. The list is then saved and a change is signalled.
 */
package unnamed

import android.content.Context
import android.widget.Toast

class SaveTagAction(
    val context: Context,
    val key: String,
    val index: Int?,
    val original: String,
    val callback: TagEditorState,
    val scope: TaskScope
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val newValue = p1 as String?
        val value = newValue?.trim() ?: ""
        // Null or whitespace-only input is ignored without a message.
        if (!value.isNotEmpty()) return Unit

        if (!TagEditing.canModify(key, callback, context)) return Unit

        val stored = TagStore.load(context, key)?.tags
        val defaults = TagStore.defaultTags(context, null)
        // Defaults are used only when nothing is stored, so a first edit writes the full default
        // list plus the change.
        val existing = stored ?: defaults
        val list = ArrayList(existing)

        // Stop if the edited entry no longer holds the original value
        if (index != null && list.getOrNull(index) != original) return Unit

        // The duplicate check uses the normalised form, but the trimmed value is what gets stored.
        val rawValue = TagStore.normalize(listOf(value)).firstOrNull() as String?

        // Reject a value that already exists at another position
        if (rawValue != null) {
            for ((i, item) in list.withIndex()) {
                // The slot being edited is skipped, so saving a tag with the same value again is
                // not counted as a duplicate.
                if (index != null && i == index) continue
                if (item == rawValue) {
                    Toast.makeText(context, context.getString(2132019038), Toast.LENGTH_SHORT).show()
                    return Unit
                }
            }
        }

        // Store the updated list
        if (index != null) {
            list[index] = value
        } else {
            // The cap applies only to additions. For example, a list of 9 grows to 10, and a list
            // already holding 10 shows a toast and stays unchanged.
            if (list.size >= 10) {
                Toast.makeText(context, context.getString(2132019040), Toast.LENGTH_SHORT).show()
                return Unit
            }
            list.add(value)
        }

        TagStore.save(context, key, list)
        TagEditing.notifyChanged(scope, context, key)
        return Unit
    }
}
