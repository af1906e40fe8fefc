/*
 * Suspend effect that emits null into the holder's events flow, ignoring the passed scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class TagPickerDismissEffect(
    private val events: LoadingStateHolder3,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        events.events.emit(null)
    }
}
