/*
 * A click handler that toggles a note's selection and keeps navigator.tags and navigator.notesById
 * in step. Removing the id also drops the stored note, and adding it stores the note.
 */
package unnamed

internal class TagToggleAction(
    private val navigator: Navigator,
    private val note: NoteRecord
) : () -> Unit {
    override fun invoke() {
        val collection = navigator.tags
        val map = navigator.notesById
        if (collection.contains(note.id)) {
            collection.remove(note.id)
            map.remove(note.id)
        } else {
            collection.add(note.id)
            map[note.id] = note
        }
    }
}
