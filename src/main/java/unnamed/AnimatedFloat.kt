/*
 * Wraps one Float Animatable so its value and running state can be read and animated. Saver keeps
 * only the current value and, on restore, rebuilds a new Animatable that starts at that value.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.runtime.saveable.Saver

class AnimatedFloat(@JvmField val animatable: Animatable<Float, AnimationVector1D>) {
    constructor() : this(Animatable(0f, Float.VectorConverter))

    val value: Float get() = animatable.value
    val isRunning: Boolean get() = animatable.isRunning
    suspend fun animateTo(target: Float) {
        animatable.animateTo(target)
    }

    companion object {
        @JvmField
        val Saver: Saver<AnimatedFloat, Float> = Saver(
            save = { state -> state.value },
            restore = { value ->
                AnimatedFloat(Animatable(value, Float.VectorConverter))
            }
        )
    }
}
