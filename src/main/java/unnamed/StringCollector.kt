/*
 * Every string emission only resets the controller's stream registry, whatever its value.
 */
package unnamed

class StringCollector(private val controller: CardRecordingController) : FlowCollector3<String> {
    override suspend fun emit(value: String) {
        controller.streamRegistry.reset()
    }
}
