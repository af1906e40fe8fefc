/*
 * A no-argument function that removes the given observer from the given lifecycle when invoked.
 */
package unnamed

import androidx.lifecycle.Lifecycle

private class RemoveObserverAction(
    private val lifecycle: Lifecycle,
    private val observer: LifecycleAwareObserver
) : () -> Unit {
    override fun invoke() {
        lifecycle.removeObserver(observer)
    }
}
