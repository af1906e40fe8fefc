/*
 * Sends MoreAction.Delete into the given action source through its emit.
 */
package unnamed

suspend fun DeleteCoroutine (actionSource: PositionSourceState,) {
    actionSource.emit(MoreAction.Delete)
}
