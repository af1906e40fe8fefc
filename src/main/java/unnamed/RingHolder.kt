package unnamed

import com.prirelia.ring.sdk.ConnectionState
import kotlinx.coroutines.flow.StateFlow

/** One ring as the app keeps it (RingClientHolder). */
interface RingHolder {
    val connectionGeneration: Long
    val deviceId: String
    val connectionStates: StateFlow<ConnectionState>
    val storageStateFlow: StateFlow<StorageState>
    val recordingFlow: StateFlow<Boolean>

    suspend fun resumeRecording(): Boolean
}
