/*
 * Suspending job that passes a state holder and two indexed items to StateFlowHolder.moveToEnd.
 */
package unnamed

class MoveDraggingItemToEndJob(
    private val state: StateFlowHolder<Any>,
    private val startItem: IndexedItem<Any>,
    private val endItem: IndexedItem<Any>,
) {
    suspend fun run() {
        StateFlowHolder.moveToEnd(state, startItem, endItem)
    }
}
