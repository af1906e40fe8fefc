/*
 * Composable content lambda that emits one layout node: a box that fills its available space and
 * centers its child. When isPrimaryActive is true the child comes from oyp.b with
 * indicatorStrokeOffset and color; otherwise it is RecordingIndicator.showAnimatedIndicator with
 * the icon state and color. Both children get a modifier built from twice the sum of
 * indicatorWidth and indicatorStrokeOffset. A change mask decides whether the body reruns or the
 * whole group is skipped.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode

class LoadingIndicatorContent(val color: Long, val icon: SliderState) :
    (Boolean, Composer, Int) -> Unit {
    override fun invoke(isPrimaryActive: Boolean, composer: Composer, composableContextKey: Int) {
        var contextKey: Int = composableContextKey
        // When the caller left these bits unset, compare isPrimaryActive with the stored value and
        // record 4 if it changed or 2 if it did not.
        if ((contextKey and 6) == 0) {
            contextKey = contextKey or (if (composer.changed(isPrimaryActive)) 4 else 2)
        }
        // Skipped only when the masked key is exactly 18: a caller key of 16 with an unchanged
        // flag becomes 18 and skips, while a changed flag gives 20, which masks to 16 and reruns.
        if (composer.shouldExecute((contextKey and 19) != 18, contextKey and 1)) {
            val companion = Modifier.Companion
            val fillModifier = androidx.compose.foundation.layout.b.e(companion, 1.0f)
            // Emit a centered box layout node that fills the available space
            val measurePolicy = ws3.d(Alignment.Center, false)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val boxModifier = ozc.c(composer, fillModifier)
            val constructor = ComposeUiNode.Constructor
            if (composer.applier == null) {
                ayc.b()
            }
            composer.startReusableNode()
            // The first composition creates the node, and later ones reuse the node already in the
            // tree.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, ComposeUiNode.SetMeasurePolicy, measurePolicy)
            NodeUpdater.set(composer, ComposeUiNode.SetResolvedCompositionLocals, localMap)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // Writes the composite key hash only on insertion or when the remembered value
            // differs.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                xb0.b(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            NodeUpdater.set(composer, ComposeUiNode.SetModifier, boxModifier)
            val boxSize = RecordingIndicator.indicatorWidth + RecordingIndicator.indicatorStrokeOffset
            if (isPrimaryActive) {
                // Separate replace group keys keep each branch's composition state apart when the
                // flag flips.
                composer.startReplaceGroup(-1916589279)
                oyp.b(
                    RecordingIndicator.indicatorStrokeOffset, 0, 390, 24, color, 0L, composer,
                    androidx.compose.foundation.layout.b.n(companion, boxSize * 2)
                )
                composer.endReplaceGroup()

            } else {
                composer.startReplaceGroup(-1916362142)
                RecordingIndicator.showAnimatedIndicator(
                    icon,
                    color,
                    androidx.compose.foundation.layout.b.n(companion, boxSize * 2),
                    composer,
                    384
                )
                composer.endReplaceGroup()

            }
            // Closes the node opened by startReusableNode, so start and end stay paired.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
