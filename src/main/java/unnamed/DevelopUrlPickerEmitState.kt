/*
 * Reports the picker's outcome by emitting exactly one event on the guard's events flow, built
 * from the state's current value.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class DevelopUrlPickerEmitState(
    private val state: MutableState<AppUrlType?>,
    private val stateGuard: LoadingStateGuard,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // A null state yields NoSelection; any non-null type is wrapped in Selected.
        val result = state.value?.let {
            UrlPickerEvent.Selected(it)
        } ?: UrlPickerEvent.NoSelection
        stateGuard.events.emit(result)
    }
}
