/*
 * Immutable pair of a list item type and the notes that go with it, with data-class equality.
 */
package unnamed

data class NoteListQueryResult(
    val type: ListItem,
    val notes: List<NoteRecord>
)
