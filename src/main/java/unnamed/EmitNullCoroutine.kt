/*
 * Suspends until the sheet state's result flow accepts null.
 */
package unnamed

internal suspend fun emitNullResult(state: MemoPatchSheetState) {
    state.result.emit(null)
}
