/*
 * Passes the start and end items to the holder's drag.
 */
package unnamed

private suspend fun <T : Any> onDrag(
    dragHolder: StateFlowHolder<T>,
    start: IndexedItem<T>,
    end: IndexedItem<T>,
) {
    dragHolder.drag(start, end)
}
