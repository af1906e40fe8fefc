/*
 * Emits a null value on the dialog state's events, suspending as it does.
 */
package unnamed

private suspend fun CommonInputEmitNullAlt(state: DialogState3) {
    state.events.emit(null)
}
