/*
 * Saves via the worker only while loading is true; errors are printed.
 */
package unnamed

internal suspend fun flagGatedCall(state: LoadingStateHolder3, worker: AutoSaveWorker) {
    if (!state.loading.value) return
    try {
        worker.saveNow()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
