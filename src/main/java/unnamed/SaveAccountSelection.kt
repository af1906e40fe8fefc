/*
 * Saves a provider's calendar selection by passing both the tracker's committed and draft
 * snapshots to state.saveSelection. The callback and both snapshots must be non-null. Any null
 * throws IllegalStateException through error before anything is saved.
 */
package unnamed

suspend fun SaveAccountSelection(
    state: CalendarSelectionState,
    callback: AudioProcessCallback?,
    provider: String,
    selectionTracker: ChangeTrackingState<AccountSelectionState>
) {
    val audioProcessCallback = callback
    if (audioProcessCallback == null) {
        error("Required value was null.")
    }

    val committedState = selectionTracker.committedState.value
    if (committedState == null) {
        error("Required value was null.")
    }

    val draftState = selectionTracker.draftState.value
    if (draftState == null) {
        error("Required value was null.")
    }

    state.saveSelection(audioProcessCallback, provider, committedState, draftState)
}
