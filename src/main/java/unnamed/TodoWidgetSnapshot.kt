/*
 * Immutable widget state; now defaults to the wall-clock time at construction.
 */
package unnamed

data class TodoWidgetSnapshot(
    val data: TodoWidgetData2,
    val selection: TodoWidgetSelection = TodoWidgetSelection(),
    val now: Long = System.currentTimeMillis(),
    val error: Boolean = false,
    val loading: Boolean = false,
)
