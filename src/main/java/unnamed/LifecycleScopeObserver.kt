/*
 * Ties a pause handle to the resume and pause cycle: each ON_RESUME runs block on scope and stores
 * the handle in the shared ref, and ON_PAUSE runs the handle's pause action and then clears it.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref

class LifecycleScopeObserver(
    private val scope: ResumeScope,
    private val ref: Ref.ObjectRef<PauseHandle?>,
    private val block: ResumeScope.() -> PauseHandle,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                ref.element = block(scope)
            }
            Lifecycle.Event.ON_PAUSE -> {
                ref.element?.runOnPause()
                ref.element = null
            }
            else -> {}
        }
    }
}
