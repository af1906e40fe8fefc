/*
 * Suspends until the sheet state's result flow accepts true.
 */
package unnamed

internal suspend fun emitTrueResult(state: MemoPatchSheetState) {
    state.result.emit(true)
}
