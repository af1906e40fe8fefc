/*
 * Shows a pending request and a loading flag as Compose state, and suspends the caller until an
 * answer is emitted.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import kotlin.Pair
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first

internal class RequestGate {
    val isLoading = mutableStateOf(false)

    val pendingRequest = mutableStateOf(22 to 0)
    val requestChannel = MutableSharedFlow<Boolean>()

    // Shows the request and suspends until the next answer is emitted.
    suspend fun submitRequest(request: Pair<Int, Int>): Boolean {
        pendingRequest.value = request
        isLoading.value = true

        // The flow is created without replay, so only answers emitted after first subscribes are
        // seen. Loading clears when one arrives.
        return requestChannel.first().also {
            isLoading.value = false
        }
    }
}
