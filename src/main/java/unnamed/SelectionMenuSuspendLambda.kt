package unnamed

/**
 * Suspend action that hands the current value of [wiw.u] to [wiw.e].
 */
internal fun selectionMenuAction(state: wiw): suspend () -> Unit = {
    state.e(state.u.value)
}
