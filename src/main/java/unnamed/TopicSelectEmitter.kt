/*
 * Emits the captured topic on the mode state's event flow.
 */
package unnamed

class TopicSelectEmitter(
    private val modeState: ModeState,
    private val topic: TopicRecord
) {
    suspend operator fun invoke() {
        modeState.eventFlow.emit(topic)
    }
}
