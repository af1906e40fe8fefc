/*
 * Each connection-map emission flushes pending registry streams before refreshing controller state
 * with false.
 */
package unnamed

class ConnectionMapCollector(private val controller: CardRecordingController) : FlowCollector3<Map<String, CardLinkSnapshot>> {
    override suspend fun emit(value: Map<String, CardLinkSnapshot>) {
        controller.streamRegistry.flushPending()
        controller.refreshState(false)
    }
}
