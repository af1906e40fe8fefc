/*
 * Callable that discards any input pending on the view model.
 */
package unnamed

class ClearPendingInputFunction(
    private val receiver: NoteViewModel2
) : Function0<Unit> {
    override fun invoke() {
        receiver.pendingInput.value = null
    }
}
