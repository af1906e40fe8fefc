/*
 * Same as TopicSelectEmitter: emits the captured topic on the event flow.
 */
package unnamed

class TopicSelectEmitterAlt(
    private val modeState: ModeState,
    private val topic: TopicRecord
) {
    suspend operator fun invoke() {
        modeState.eventFlow.emit(topic)
    }
}
