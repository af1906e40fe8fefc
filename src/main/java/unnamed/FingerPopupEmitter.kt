/*
 * Emits one null dismiss signal into dismissRequests, as FingerPopup's onDismissRequest does.
 */
package unnamed

suspend fun FingerPopupEmitter(state: ViewState): Unit {
    state.dismissRequests.emit(null)
    return
}
