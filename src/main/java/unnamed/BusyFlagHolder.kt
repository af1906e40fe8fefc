package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import androidx.compose.runtime.mutableStateOf

class BusyFlagHolder {
    val loadingState = mutableStateOf(false)
    /**
     * No replay: a value emitted before runWithLoading subscribes is dropped, and the call waits
     * for the next one.
     */
    val gate = MutableSharedFlow<Boolean>()

    // 設定 loading state，等待 gate 發出第一個值後清除 loading state，並回傳該值
    suspend fun runWithLoading(): Boolean {
        loadingState.value = true

        // block until gate emits
        val finished = try {
            gate.first()
        } finally {
            loadingState.value = false
        }

        return finished
    }
}
