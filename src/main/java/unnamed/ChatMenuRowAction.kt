/*
 * Emits null through the callback, then dismisses the menu, in that order.
 */
package unnamed

suspend fun chatMenuRowAction(
    callback: PositionSourceState,
    onDismissMenu: () -> Unit
) {
    callback.emit(null)
    onDismissMenu()
}
