/*
 * Forwards the shared boolean reference to the callback on each resume and sets it on each pause,
 * so a resume after a pause passes true unless another holder has reset it.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref

class BooleanFlagObserver(private val callback: Function1<Boolean, Unit>, private val flag: Ref.BooleanRef) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        val flagToInvoke = flag
        when (event) {
            // Reads the flag's current value at resume time, not its value when this observer was
            // built.
            Lifecycle.Event.ON_RESUME -> callback.invoke(flagToInvoke.element)
            Lifecycle.Event.ON_PAUSE -> flagToInvoke.element = true
            else -> {}
        }
    }
}
