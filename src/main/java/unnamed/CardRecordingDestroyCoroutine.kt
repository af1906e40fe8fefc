package unnamed

import unnamed.CardRecordingController
import unnamed.ViewModelHolder

internal suspend fun CardRecordingController.onServiceDestroyedCoroutine(holder: ViewModelHolder) {
    stopRecording(holder)
    // If this device was the active one, clear it
    if (currentDevice == holder.owner.device) {
        currentDevice = null
    }
    // Runs for every destroyed holder, whether or not it owned the device.
    recordingCleanup.reset()
    setActive(false)
}
