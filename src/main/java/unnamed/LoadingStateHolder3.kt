package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first

/**
 * 공유 플로우로 결과가 들어올 때까지 기다리는 동안 로딩 상태를 관리하는 클래스.
 */
class LoadingStateHolder3 {

    val isLoading: MutableState<Boolean> = mutableStateOf(false)

    /**
     * This flow has no replay, so a value emitted before awaitResult starts waiting is lost.
     */
    val event = MutableSharedFlow<String>()

    /**
     * 로딩 상태를 켜고 [event]에서 첫 결과가 올 때까지 대기한 뒤 로딩을 종료합니다.
     */
    suspend fun awaitResult(): String {
        isLoading.value = true
        val result = try { event.first() } finally { isLoading.value = false }
        return result
    }
}
