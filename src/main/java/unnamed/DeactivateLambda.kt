/*
 * Deactivates the state's session, if any, only while isActive is false.
 */
package unnamed

class DeactivateLambda(private val state: SyncViewModel.State) : Function0<Unit> {
    override fun invoke() {
        if (!state.isActive.value) {
            state.session?.deactivate()
        }
    }
}
