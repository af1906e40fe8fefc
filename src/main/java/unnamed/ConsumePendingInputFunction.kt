/*
 * Callable that passes pending input to the event flow at most once; null input does nothing.
 */
package unnamed

class ConsumePendingInputFunction(
    private val receiver: NoteViewModel2
) : Function0<Unit> {
    override fun invoke() {
        val value = receiver.pendingInput.value as String?
        if (value != null) {
            // Cleared before posting, so a repeat call finds null and posts nothing.
            receiver.pendingInput.value = null
            receiver.eventFlow.post(value)
        }
    }
}
