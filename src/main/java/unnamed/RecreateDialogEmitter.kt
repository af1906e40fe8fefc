/*
 * Sends null into selection.results once per call to run.
 */
package unnamed

class RecreateDialogEmitter(val selection: SelectionLoader) {
    suspend fun run() {
        selection.results.emit(null)
    }
}
