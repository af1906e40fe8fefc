/*
 * Sends MoreAction.AddToFolder into the given action source through its emit.
 */
package unnamed

suspend fun AddToFolderCoroutine (actionSource: PositionSourceState,) {
    actionSource.emit(MoreAction.AddToFolder)
}
