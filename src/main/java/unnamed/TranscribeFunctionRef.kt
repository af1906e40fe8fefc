/*
 * Suspend function object that passes a segment and two flags unchanged to
 * CardRecorder.finishSegment.
 */
package unnamed

class TranscribeFunctionRef(private val receiver: CardRecorder) : suspend (CardRecordingSegment, Boolean,
        Boolean) -> Unit {

    override suspend fun invoke(p1: CardRecordingSegment, p2: Boolean, p3: Boolean) {
        return receiver.finishSegment(p1, p2, p3)

    }
}
