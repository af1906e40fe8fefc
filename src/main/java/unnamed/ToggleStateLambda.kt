/*
 * Flips the Boolean state, then marks the visibility state visible whatever the new value is.
 */
package unnamed

import androidx.compose.runtime.MutableState

class ToggleStateLambda(private val state: MutableState<Boolean>, private val visibility: VisibilityState) :
    () -> Unit {
    override fun invoke() {
        state.value = !state.value
        visibility.visible = true
    }
}
