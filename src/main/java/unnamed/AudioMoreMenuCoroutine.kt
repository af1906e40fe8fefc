/*
 * Suspends for one action from the source and runs the matching callback; any other action is
 * ignored.
 */
package unnamed

suspend fun AudioMoreMenuCoroutine (
    actionSource: PositionSourceState,
    onAddToFolder: () -> Unit,
    onWords: () -> Unit,
    onSwitchTheme: () -> Unit,
    onDelete: () -> Unit,
) {
    // Suspends until the source yields an action.
    val action = actionSource.request()
    when (action) {
        MoreAction.AddToFolder -> onAddToFolder ()
        MoreAction.Words -> onWords ()
        MoreAction.SwitchTheme -> onSwitchTheme ()
        MoreAction.Delete -> onDelete ()
        else -> Unit
    }
}
