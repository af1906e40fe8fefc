/*
 * Emits a null event, carrying no payload, on the mode state's event flow.
 */
package unnamed

suspend fun SelectTopicActionSheetEmit(state: ModeState) {
    state.eventFlow.emit(null)
}
