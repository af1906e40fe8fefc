/*
 * Holds the transition, visibility test, modifier, enter and exit values, dispose check and
 * content of one composable call, so Compose can restart it by passing them to ys0.a.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier

class ComposableInvokeLambda2(
    private val transition: vlx<Any?>,
    private val isVisible: (Any?) -> Boolean,
    private val modifier: Modifier,
    private val enter: zpf,
    private val exit: pvf,
    private val shouldDispose: (dpf, dpf) -> Boolean,
    private val content: ComposableLambdaImpl,
    private val flags: Int,
) : (Composer, Int) -> Unit {
    // Restarts the composable with the captured arguments when its scope recomposes
    override fun invoke(composer: Composer, changed: Int) {
        // Only the captured flags, with bit 1 set before updateChangedFlags, are forwarded, so the
        // changed argument never affects the call.
        ys0.a(transition, isVisible, modifier, enter, exit, shouldDispose, content, composer, updateChangedFlags(flags or 1))
    }
}
