/*
 * Suspends a caller until a Language arrives on signals, holding loading true in the meantime.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first

public class SelectionLoader {
    public val loading: MutableState<Boolean> = mutableStateOf(false)

    public val signals = MutableSharedFlow<Language>()

    public suspend fun load(): Language {
        loading.value = true
        // With no replay, a value emitted before load starts collecting is lost, so emit only
        // after load has begun.
        return signals.first().also {
            loading.value = false
        }
    }
}
