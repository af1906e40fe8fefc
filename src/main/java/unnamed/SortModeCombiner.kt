/*
 * Chooses a sort order from the selected keyed note's sortType, falling back to the default when
 * nothing is keyed or no entry's value matches.
 */
package unnamed

internal class SortModeCombiner {
    operator fun invoke(
        defaultSort: NoteSortOrder,
        selection: ListItem?,
        trigger: Long,
    ): NoteSortOrder {
        if (selection !is ListItem.KeyedItem) {
            return defaultSort
        }
        val note = selection.topic
        return NoteSortOrder.entries.firstOrNull { it.value == note.sortType }
            ?: defaultSort
    }
}
