/*
 * Captures every argument of one composable call so Compose can re-run it as a restart lambda, and
 * invoke forwards them unchanged to tr0.b together with the composer.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class ComposableInvokeLambda(
    private val value: Any?,
    private val modifier: Modifier,
    private val transitionSpec: (xr0<Any?>) -> dbd,
    private val alignment: Alignment,
    private val label: String,
    private val contentKey: (Any?) -> Any?,
    private val content: ComposableLambdaImpl,
    private val flags: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    // Restarts the composable with the captured arguments when its scope recomposes
    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is ignored; the captured flags, with the lowest bit ORed in,
        // go through updateChangedFlags, while defaults passes through as captured.
        tr0.b(value, modifier, transitionSpec, alignment, label, contentKey, content, composer, updateChangedFlags(flags or 1), defaults)
    }
}
