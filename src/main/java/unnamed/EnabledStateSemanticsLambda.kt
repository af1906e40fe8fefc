/*
 * Passes false to z whenever inverted is true, without calling condition; otherwise it passes the
 * condition's result.
 */
package unnamed

import androidx.compose.ui.graphics.GraphicsLayerScope

class EnabledStateSemanticsLambda(
    private val condition: () -> Boolean,
    private val inverted: Boolean
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(p1: GraphicsLayerScope) {
        p1.z(!inverted && condition())
    }
}
