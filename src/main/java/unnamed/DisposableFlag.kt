/*
 * Effect result that sets the given flag back to false whenever the effect is disposed.
 */
package unnamed

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

internal class DisposableFlag(private val flag: MutableState<Boolean>) : DisposableEffectResult {
    override fun dispose() {
        flag.value = false
    }
}
