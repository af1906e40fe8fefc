/*
 * Matches keyed items by note id and others by equality, and filters records by id.
 */
package unnamed

fun isSameItem(first: ListItem, second: ListItem): Boolean = if (first is ListItem.KeyedItem && second is ListItem.KeyedItem) {
    first.note.id == second.note.id
} else {
    first == second
}

fun List<NoteRecord>.filterOutKeys(exclude: Set<Any>): ArrayList<NoteRecord> = filterNotTo(ArrayList()) { it.id in exclude }
