/*
 * Collects every value of the text holder with an AttachAccountEmitter bound to the history store.
 */
package unnamed

class AttachAccountContinuation(
    private val text: StateFlowHolder2<String>,
    private val store: DeviceConnectionHistoryStore,
) {
    suspend fun run() {
        text.collect(AttachAccountEmitter(store))
    }
}
