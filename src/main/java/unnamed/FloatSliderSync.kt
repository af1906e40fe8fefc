/*
 * Syncs slider state with the latest enabled flag and value range, launching an animation when the
 * enabled state or the target changes.
 */
package unnamed

import kotlin.jvm.internal.Ref

class FloatSliderSync(
    private val owner: SliderState,
    private val enabled: Boolean,
    private val fromValue: Ref.FloatRef,
    private val toValue: Ref.FloatRef
) : Function0<Unit> {
    override fun invoke() {
        val state = owner
        if (state.isEnabled() != enabled) {
            state.enabledState.value = enabled
            state.offset.floatValue = 0f
            // Enabling animates toward the stored target, while disabling animates back to 0.
            val target = if (enabled) state.targetValue.floatValue else 0f
            CoroutineLauncher4.launch(state.scope, null, null, PullRefreshIndicatorAnimation(state, target, null), 3)
        }

        // The current value is written on every call, but a changed target only animates while
        // enabled.
        state.currentValue.floatValue = fromValue.element
        if (state.targetValue.floatValue != toValue.element) {
            state.targetValue.floatValue = toValue.element
            if (state.isEnabled()) {
                CoroutineLauncher4.launch(state.scope, null, null, PullRefreshIndicatorAnimation(state, toValue.element, null), 3)
            }
        }
    }
}
