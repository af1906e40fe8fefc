/*
 * A no-argument function that pushes a StateSnapshot into a SessionHolder2: status code, label and
 * enabled state, and then its callback list.
 */
package unnamed

private class StateSyncAction2(
    private val state: SessionHolder2,
    private val source: StateSnapshot,
) : Function0<Unit> {
    // Copies the snapshot into the holder's states, writing only values that changed.
    override fun invoke() {
        val target = state
        val value = source
        if (target.statusCode.value != value.statusCode) {
            target.statusCode.value = value.statusCode
        }
        if (target.label.value != value.label) {
            target.label.value = value.label
        }
        if (target.enabled.value != value.enabled) {
            target.enabled.value = value.enabled
        }
        val callbacks = target.callbacks
        val payload = value.callbacks
        // The size check rejects quickly; when the sizes match, equality decides, and any
        // difference replaces the entire list.
        if (callbacks.size != payload.size || callbacks != value.callbacks) {
            // Clearing and refilling keeps the same list object, so code holding target.callbacks
            // sees the new entries in snapshot order.
            callbacks.clear()
            callbacks.addAll(value.callbacks)
        }
    }
}
