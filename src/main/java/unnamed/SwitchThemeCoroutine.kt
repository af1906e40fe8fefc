/*
 * Sends MoreAction.SwitchTheme into the given action source through its emit.
 */
package unnamed

suspend fun SwitchThemeCoroutine (actionSource: PositionSourceState,) {
    actionSource.emit(MoreAction.SwitchTheme)
}
