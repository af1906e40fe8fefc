package unnamed

import com.prirelia.ring.sdk.RingClient

/**
 * The recording commands of one ring client that RingDeviceController pauses and resumes with:
 * the device's own pause and resume, and the older stream pause and resume.
 */
class DeviceRecorder(val device: RingClient) {
    suspend fun resumeDevice() = device.resumeDeviceRecording()

    suspend fun legacyPause() = device.pauseRecording()

    suspend fun legacyResume() = device.resumeRecording()
}
