/*
 * Serves as a base for back-navigation handlers registered with an OnBackDispatcher. Subclasses
 * override the gesture hooks, and onBackCompleted throws unless it is overridden. The dispatcher
 * field is set while the callback is registered. remove clears that field, detaches the callback
 * from the registry lists and resets any gesture in progress. Both remove and setEnabled call
 * onCallbacksChanged so the registry can recompute its state.
 */
package unnamed

abstract class OnBackCallback<T : CallbackOwner>(@JvmField val owner: T, enabled: Boolean) {
    @JvmField
    var dispatcher: OnBackDispatcher? = null

    @JvmField
    val _enabledChangedCallbacks: List<Any> = emptyList()

    @JvmField
    val enabledChangedCallbacks: List<Any> = _enabledChangedCallbacks

    @JvmField
    var isEnabled: Boolean = enabled

    open fun handleOnBackCancelled() {
    }

    open fun onBackCompleted() {
        throw UnsupportedOperationException("A handler that receives a 'backCompleted' event must override 'onBackCompleted()' to handle the callback.")
    }

    open fun onBackProgressed(backEvent: NavigationEvent?) {
    }

    open fun handleOnBackStarted(backEvent: NavigationEvent) {
    }

    fun remove() {
        val dispatcher = this.dispatcher
        // When no dispatcher is set, or this callback is not in its list, nothing happens, so a
        // second remove does nothing.
        if (dispatcher != null && dispatcher.callbacks.remove(this)) {
            val registry = dispatcher.registry
            if (this == registry.inProgressCallback) {
                // A callback removed while a back gesture is in progress gets cancelled.
                if (registry.inProgressState == -1) {
                    handleOnBackCancelled()
                }
                registry.inProgressCallback = null
                registry.inProgressState = 0
                registry.inProgressEvent = null
            }
            registry.primaryCallbacks.remove(this)
            registry.secondaryCallbacks.remove(this)
            this.dispatcher = null
            registry.onCallbacksChanged()
        }
    }

    fun setEnabled(enabled: Boolean) {
        // Setting the current value again sends no change notification.
        if (this.isEnabled == enabled) {
            return
        }
        this.isEnabled = enabled
        dispatcher?.registry?.onCallbacksChanged()
    }
}
