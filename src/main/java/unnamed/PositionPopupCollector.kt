/*
 * Emits null into the state's trigger; used as PositionPopup's hide action.
 */
package unnamed

public suspend fun PositionPopupCollector(
    state: PositionPopupState,
) {
    state.trigger.emit(null)
}
