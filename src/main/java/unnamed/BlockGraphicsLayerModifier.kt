/*
 * Wraps a child layout with a block that receives a GraphicsLayerScope. During measuring, the
 * child is measured, the layout reports the child's size, and the child is placed through
 * BlockGraphicsLayerPlacement, which hands over the current block. A() either runs the block
 * against a scope shared in dqh.a or reuses values already stored on the node from kje.e(this, 2).
 * It then passes the resulting value to target only when the matching flag is true.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope

class BlockGraphicsLayerModifier(
    @JvmField var block: (GraphicsLayerScope) -> Unit
) : Modifier.c(), fzj, i2t {

    override fun A(target: b3t) {
        val thisNode = kje.e(this, 2)
        val layerValue: rau
        val applyLayerValue: Boolean
        // The block runs only when M is false; otherwise J and K stand in for the scope's o and p.
        if (!thisNode.M) {
            // Reuse the shared layer scope, creating it on first use
            val cachedScope = dqh.a
            // The scope is created once and kept; on later calls b() is run on it before reuse.
            if (cachedScope == null) {
                dqh.a = t3r()
            } else {
                cachedScope.b()
            }
            val layerScope = dqh.a!!
            layerScope.s = thisNode.p.y
            layerScope.r = j8j.b(thisNode.c)
            val previousSnapshot = y2v.a.a()
            val readObserver = previousSnapshot?.e()
            val newSnapshot = y2v.a.b(previousSnapshot)
            // The finally makes y2v.a.d run even when the block throws, using the values taken
            // from y2v.a before the block ran.
            try {
                block.invoke(layerScope)
            } finally {
                y2v.a.d(previousSnapshot, newSnapshot, readObserver)
            }
            layerValue = layerScope.o
            applyLayerValue = layerScope.p
        } else {
            layerValue = thisNode.J
            applyLayerValue = thisNode.K
        }
        // If the flag is false, target is left untouched.
        if (!applyLayerValue) {
            return
        }
        w2t.j(target, layerValue)
    }

    override fun C1(): Boolean = false

    override fun d(scope: MeasureScope, measurable: Measurable, constraints: Long): MeasureResult {
        // The child gets the same constraints, and the layout takes exactly its size with no
        // alignment lines.
        val placeable = measurable.t(constraints)
        return scope.P0(
            placeable.a,
            placeable.b,
            emptyMap(),
            BlockGraphicsLayerPlacement(placeable, this)
        )
    }

    override fun d2(): Boolean = false

    override fun toString(): String =
        "BlockGraphicsLayerModifier(block=${block})"
}
