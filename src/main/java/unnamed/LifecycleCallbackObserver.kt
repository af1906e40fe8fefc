/*
 * Ties a callback to the started period of a lifecycle. On each start the factory builds a fresh
 * Callback5 into the shared holder, and on stop that callback is run and cleared; other events are
 * ignored.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref

class LifecycleCallbackObserver(
    val source: LifecycleEffectScope,
    val holder: Ref.ObjectRef<Callback5?>,
    val factory: (LifecycleEffectScope) -> Callback5
) : LifecycleEventObserver {

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                holder.element = factory(source)
            }
            Lifecycle.Event.ON_STOP -> {
                // The null check covers a stop that arrives with no callback stored.
                holder.element?.run()
                holder.element = null
            }
            else -> {}
        }
    }
}
