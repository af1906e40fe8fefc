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
}
