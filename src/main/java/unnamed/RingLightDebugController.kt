/*
 * Sends raw byte requests through an injected suspending sender on the given scope and publishes
 * progress through uiState. Only one send runs at a time. While no device is connected, the bytes
 * are held and a risk confirmation is flagged instead. reset clears both the held bytes and the
 * flag.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

class RingLightDebugController(
    private val scope: CoroutineScope,
    private val sender: suspend (ByteArray) -> Unit
) {
    private val state = MutableStateFlow(RingLightDebugState())
    val uiState: StateFlow<RingLightDebugState> = state.asStateFlow()

    /**
     * Each send gets five seconds before it is reported as timed out.
     */
    private val timeoutMillis = 5_000L
    private var requestJob: Job? = null
    // Bytes of a request that was held back instead of sent
    var pendingBytes: ByteArray? = null
    var isDeviceConnected = false

    fun reset() {
        pendingBytes = null
        state.value = state.value.copy(confirmingRisk = false)
    }

    fun request(bytes: ByteArray) {
        // A new request is dropped outright while the previous send is still running.
        if (requestJob?.isActive == true) return
        if (!isDeviceConnected) {
            // A copy is stored, so later changes to the caller's array do not alter the held
            // request.
            pendingBytes = bytes.copyOf()
            state.value = state.value.copy(confirmingRisk = true)
            return
        }

        // Sending is published before the coroutine starts, and any previous error is cleared.
        state.value = state.value.copy(
            lastResult = RingLightStatus.Sending,
            lastError = null
        )

        requestJob = scope.launch {
            try {
                withTimeout(timeoutMillis) {
                    sender(bytes)
                }
                // Newest request first, at most ten entries
                state.value = state.value.copy(
                    lastResult = RingLightStatus.SentWithoutResponse,
                    recentRequests = (listOf(bytes.joinToString(" ") { "%02X".format(it) }) + state.value.recentRequests).take(10)
                )
            } catch (_: TimeoutCancellationException) {
                // This catch comes before the general CancellationException one, because a timeout
                // is itself a cancellation.
                state.value = state.value.copy(
                    lastResult = RingLightStatus.TimedOut
                )
            } catch (ce: CancellationException) {
                // Rethrowing keeps cancellation of the scope working instead of recording it as a
                // failure.
                throw ce
            } catch (e: Exception) {
                // Any other exception is recorded as Failed, and its message (which may be null)
                // is kept.
                state.value = state.value.copy(
                    lastResult = RingLightStatus.Failed,
                    lastError = e.message
                )
            }
        }
    }
}
