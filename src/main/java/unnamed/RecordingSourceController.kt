package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The one source that records now (the phone's microphone, the ring or the card), which the
 * ring's reminders check before they vibrate (the first commit lacks it; written from the callers
 * in the build, with only what they read: the source in use, none until a recorder claims it).
 */
class RecordingSourceController {
    private val sourceStateFlow = MutableStateFlow<RecordingSourceState?>(null)
    val sourceState: StateFlow<RecordingSourceState?> = sourceStateFlow.asStateFlow()

    /** The source that records, by its kind and its device or session id. */
    data class RecordingSourceState(val type: RecordingSourceType, val id: String)

    enum class RecordingSourceType { PHONE, RING, CARD }

    /** A recorder's hold on the source (the voice input service's; written from its calls). */
    data class Claim(val state: RecordingSourceState)

    /** The phone's microphone for [sessionId], or null while another recorder holds the source. */
    fun claim(sessionId: String): Claim? {
        val state = RecordingSourceState(RecordingSourceType.PHONE, sessionId)
        return if (sourceStateFlow.compareAndSet(null, state)) Claim(state) else null
    }

    /** Gives the source back, if [claim] still holds it. */
    fun release(claim: Claim) {
        sourceStateFlow.compareAndSet(claim.state, null)
    }
}
