/*
 * Emits null into the state's trigger; run by PositionPopupPointerHandler on tap.
 */
package unnamed

public suspend fun PositionPopupStateCollector(
    state: PositionPopupState,
) {
    state.trigger.emit(null)
}
