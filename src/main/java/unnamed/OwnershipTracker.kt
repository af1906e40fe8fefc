package unnamed

import unnamed.RecordingSourceController.RecordingSourceState
import unnamed.RecordingSourceController.RecordingSourceType

/**
 * Writes the recording source's changes into the device history: a ring or card that takes the
 * recording gets a "start" recorder entry, one that gives it up a "stop" entry (the phone has no
 * device history).
 */
class OwnershipTracker(
    private val sink: RecordEventRefThird,
    private val clock: () -> Long,
    private val userId: () -> String?,
) {
    private var last: RecordingSourceState? = null

    @Synchronized
    fun onOwner(owner: RecordingSourceState?) {
        val previous = last
        last = owner
        if (previous == owner) return
        previous?.let { record(it, "stop") }
        owner?.let { record(it, "start") }
    }

    private fun record(source: RecordingSourceState, label: String) {
        val type = when (source.type) {
            RecordingSourceType.RING -> DeviceType.RING
            RecordingSourceType.CARD -> DeviceType.CARD
            RecordingSourceType.PHONE -> return
        }
        val event = DeviceConnectionEvent.create(clock(), type, source.id, ConnectionKind.RECORDER, label = label) ?: return
        sink.invoke(userId(), event)
    }
}
