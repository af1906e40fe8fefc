package unnamed

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The ring's audio gestures (a long press records from the ring), over the app's ring manager and
 * recording source (the first commit lacks it; written from the callers in the build, with only
 * what they read: whether a gesture records from the ring now, which the ring's reminders check
 * before they vibrate).
 */
class RingAudioGestureProcessor(
    private val appContext: Context,
    private val deviceManager: RingDeviceManagerHolder,
    private val recordingSourceController: RecordingSourceController,
) {
    private val ringRecording = MutableStateFlow(false)
    val ringFlow: StateFlow<Boolean> = ringRecording.asStateFlow()
}
