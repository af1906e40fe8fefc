/*
 * Sends UrlPickerEvent.Dismiss into the guard's events flow; the call suspends for as long as that
 * flow's emit does.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class DevelopUrlPickerEmit(
    private val stateGuard: LoadingStateGuard,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        stateGuard.events.emit(UrlPickerEvent.Dismiss)
    }
}
