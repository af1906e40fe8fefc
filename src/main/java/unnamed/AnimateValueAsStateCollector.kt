/*
 * Collects animation targets from the channel until it is closed. For each one, it launches a
 * coroutine in the given scope that animates toward the target with the current spec and then
 * calls the current end callback.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

public suspend fun AnimateValueAsStateCollector(
    coroutineScope: CoroutineScope,
    flow: Channel<Any?>,
    animatable: Animatable<Any?, AnimationVector>,
    animSpecState: MutableState<AnimationSpec<Any?>>,
    onAnimationEndState: MutableState<((Any?) -> Unit)?>,
) {
    // tryReceive takes at most one more queued element, so if several are queued, the rest are
    // handled in later passes of this loop.
    for (newTarget in flow) {
        // Jump to the latest pending target, if one is already queued.
        val targetValue = flow.tryReceive().getOrNull() ?: newTarget
        coroutineScope.launch {
            // Skips the launch when the value is already the animatable's target.
            if (targetValue != animatable.targetValue) {
                animatable.animateTo(targetValue, animSpecState.value)
                // Runs only if animateTo returns normally, not when a newer animateTo cancels this
                // one.
                onAnimationEndState.value?.invoke(animatable.value)
            }
        }
    }
}
