/*
 * Composes a vertically scrolling column that hosts the given content. invoke builds the modifier
 * chain (padding of 0 and 8, decoration, then vertical scrolling with the captured scroll state).
 * It then emits one column node with a top-arranged policy, pushes the policy, locals, key hash
 * and modifier into it, runs the content inside the node and closes it.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.LayoutModifier

class ScrollableColumnContent(
    @JvmField val modifier: LayoutModifier,
    @JvmField val scrollState: ScrollPosition,
    @JvmField val content: ColumnContent
) : TwoArgFunction {
    override fun invoke(o: Any?, o1: Any?): Any? {
        val composer = o as Composer
        val flags = o1 as Int
        // Masked with 3, the value 2 is the only case in which the composer may skip the body and
        // keep its earlier output via skipToGroupEnd.
        if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
            val scrolledModifier = ScrollModifiers.verticalScrolling(
                ExtraModifiers.decorate(PaddingModifiers.paddingSymmetric(modifier, 0.0f, 8.0f, 1)),
                scrollState,
                false,
                14
            )
            val columnPolicy = ColumnPolicies.columnPolicy(
                Arrangement.Top,
                Alignment.Companion.columnHorizontalAlignment,
                composer,
                0
            )
            // Unlike the other values, the key hash is compared with the remembered slot below
            // before it is pushed.
            val keyHash = composer.currentKeyHash()
            val locals = composer.currentCompositionLocalMap
            val materialized = ModifierMaterializer.materialize(composer, scrolledModifier)
            val nodeFactory = UiNodeOps.Companion.nodeFactory
            if (composer.applier() == null) {
                ComposeErrors.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting()) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdates.set(composer, UiNodeOps.Companion.setMeasurePolicy, columnPolicy)
            NodeUpdates.set(composer, UiNodeOps.Companion.setLocals, locals)
            val setKeyHash = UiNodeOps.Companion.setKeyHash
            // Only push the key hash when it is new or differs from the remembered one
            if (composer.inserting() || composer.rememberedValue() != keyHash) {
                NodeUpdater.set(composer, setKeyHash, keyHash)
            }
            NodeUpdates.set(composer, UiNodeOps.Companion.setModifier, materialized)
            // Runs between node start and endNode, so everything the content emits becomes
            // children of this column; 6 is passed as its changed flags.
            content.invoke(ColumnContentScope, composer, 6)
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
