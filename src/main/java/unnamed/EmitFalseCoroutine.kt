/*
 * Suspends until the sheet state's result flow accepts false.
 */
package unnamed

internal suspend fun emitFalseResult(state: MemoPatchSheetState) {
    state.result.emit(false)
}
