/*
 * Sends MoreAction.Words into the given action source through its emit.
 */
package unnamed

suspend fun WordsCoroutine (actionSource: PositionSourceState,) {
    actionSource.emit(MoreAction.Words)
}
