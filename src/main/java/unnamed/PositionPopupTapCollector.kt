/*
 * Emits null into the state's trigger; run by PositionPopupTapHandler on tap.
 */
package unnamed

public suspend fun PositionPopupTapCollector(
    state: PositionPopupState,
) {
    state.trigger.emit(null)
}
