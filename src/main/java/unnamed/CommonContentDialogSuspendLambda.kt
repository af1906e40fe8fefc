/*
 * Suspend function object that animates the dialog state to false when run in a coroutine scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class CommonContentDialogSuspendLambda(
    private val state: DialogState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.animateTo(false)
    }
}
