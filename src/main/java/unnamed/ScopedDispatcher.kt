package unnamed

@ApiMarker
class ScopedDispatcher(
    val reqHolder: RequestHolder2,
    val handler: LifecycleListener
) {
    // Forwards the change only while this dispatcher is the holder's current one.
    fun dispatch(oldValue: EditingValue, newValue: EditingValue) {
        // Compares with the holder's current request, so a replaced dispatcher drops changes.
        if (reqHolder.pendingRequest.get() == this) {
            handler.onValueChanged(oldValue, newValue)
        }
    }
}
