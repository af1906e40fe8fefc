/*
 * Suspends while emitting one null value into the state's dismissRequests.
 */
package unnamed

suspend fun FingerPopupDelayedEmitter(state: ViewState): Unit {
    state.dismissRequests.emit(null)
    return
}
