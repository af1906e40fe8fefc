/*
 * Composable lambda object that emits one layout node and composes content inside it. The node's
 * modifier combines the given shape, a color derived from color and elevation, shadowElevation
 * passed through the current Density, click handling with interactionSource and onClick, and a
 * semantics element. After building that modifier, it creates or reuses a ComposeUiNode and sets
 * the node's measure policy, composition locals, key hash and modifier, in that order. Only then
 * does content run, so children compose into a fully configured node.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import kotlin.jvm.internal.Intrinsics
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.node.ComposeUiNode

class ToolbarContentLambda(
        private val modifier: Modifier,
        private val shape: rau,
        private val color: Long,
        private val elevation: Float,
        private val interactionSource: MutableInteractionSource,
        private val onClick: () -> Unit,
        private val shadowElevation: Float,
        private val content: ComposableLambdaImpl
): (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        // The first argument is false only when the low two bits of changed equal 2 (for example,
        // changed = 6 gives 6 and 3 = 2); shouldExecute then decides whether the body runs or is
        // skipped.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val modifier1: Modifier = modifier.then(owl.a)
            val surfaceColor = grv.c(color, elevation, composer)
            val density = composer.consume(LocalDensity) as Density
            val shadowPx = density.x0(shadowElevation)
            val modifier2 = grv.b(modifier1, shape, surfaceColor, null, shadowPx)
            val indication = ypr.a(7)
            val modifier3 = androidx.compose.foundation.b.a(modifier2, interactionSource, indication, true, null, onClick, 24)
            val semanticsState = t5c(0)
            val modifier4 = modifier3.then(x5c(semanticsState))
            val boxMeasurePolicy = ws3.d(Alignment.TopStart, true)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val modifier5 = ozc.c(composer, modifier4)
            val constructor = ComposeUiNode.Constructor
            // A node cannot be created without an applier, so a null applier ends here with
            // ayc.b() and a thrown NullPointerException.
            if (composer.applier == null) {
                ayc.b()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // While inserting, a new node is built from ComposeUiNode.Constructor; otherwise the
            // node already at this slot is reused.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, ComposeUiNode.SetMeasurePolicy, boxMeasurePolicy)
            NodeUpdater.set(composer, ComposeUiNode.SetResolvedCompositionLocals, localMap)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only on insert or when the remembered value differs from
            // compoundKeyHash, which avoids repeating an unchanged update.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                xb0.b(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            NodeUpdater.set(composer, ComposeUiNode.SetModifier, modifier5)
            // content is composed with changed = 0 inside the started node, and endNode must
            // follow to close that node.
            content.invoke(composer, 0)
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
