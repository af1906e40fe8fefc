package unnamed

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first

class LoadingState {
    val isRunning = mutableStateOf(false)
    val signal = MutableSharedFlow<Any?>()

    /**
     * Marks loading as running and suspends until a value is received from [signal].
     *
     * @return the received value.
     */
    suspend fun waitForSignal(): Boolean {
        isRunning.value = true
        // Suspends until signal delivers; that value must be a Boolean for the cast.
        val result = signal.first() as Boolean
        isRunning.value = false
        return result
    }
}
