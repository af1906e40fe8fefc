/*
 * Flips the boolean state and marks the LayoutCache as changed each time it is invoked.
 */
package unnamed

import androidx.compose.runtime.MutableState

private class ToggleFlagAction(
    private val state: MutableState<Boolean>,
    private val flag: LayoutCache
) : Function0<Unit> {
    override fun invoke() {
        state.value = !state.value
        flag.changed = true
    }
}
