/*
 * Copies new settings into a UiState and re-registers it only when its target or label changed
 * while a registration is active.
 */
package unnamed

class StateUpdateAction(
    val state: UiState,
    val source: StateSource,
    val target: StateTarget,
    val label: String?,
    val payload: Any?,
    val extras: Array<Any?>,
) : Function0<Unit> {
    override fun invoke() {
        val current = state
        // Target compares by identity, label by equality; source, payload and extras are always
        // overwritten but never trigger re-registration.
        val targetChanged = current.target !== target
        if (targetChanged) {
            current.target = target
        }
        val labelChanged = current.label != label
        if (labelChanged) {
            current.label = label
        }
        val hasChanged = labelChanged || targetChanged
        current.source = source
        current.payload = payload
        current.extras = extras
        val registration = current.registration
        if (registration != null) {
            if (hasChanged) {
                registration.unregister()
                state.registration = null
                state.register()
            }
        }
    }
}
