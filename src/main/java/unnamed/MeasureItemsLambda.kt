/*
 * Adapts measureItems to a two-argument function. It casts the first argument to DrawScope,
 * converts the second from Number to Float, and passes true as the flag.
 */
package unnamed

import androidx.compose.ui.graphics.drawscope.DrawScope

class MeasureItemsLambda(private val items: Array<ItemLayer>) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as DrawScope
        val floatValue = (p2 as Number).toFloat();
        return measureItems(scope, true, items, floatValue)
    }
}
