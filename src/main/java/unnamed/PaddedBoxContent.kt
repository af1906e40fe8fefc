/*
 * Lays out a pane's content in a box for Compose. Each run converts the pane's two dimensions
 * through density and packs them into the state's containerSize. It then remembers a callback
 * built from that state and emits one reusable layout node. That node's modifier uses the callback
 * and the state's content width and height, and sizeState is invoked inside the node as its
 * children. When the change mask shows the pane unchanged and nothing forces a run, the whole body
 * is skipped.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Density

class PaddedBoxContent(
    val density: Density,
    val content: ZoomPanState,
    val sizeState: ComposableLambdaImpl,
) : (DrawerLayoutState, Composer, Int) -> Unit {
    override fun invoke(
        pane: DrawerLayoutState,
        composer: Composer,
        p2: Int,
    ) {
        var dirty = p2
        // Bits 1 and 2 (mask 6) hold the pane's change state; when both are clear it is unknown,
        // so composer.changed decides: 4 marks changed, 2 unchanged.
        if ((dirty and 6) == 0) {
            dirty = dirty or (if (composer.changed(pane)) 4 else 2)
        }
        // Masked value 18 means the pane is unchanged (2) plus bit 16; any other value, such as a
        // changed pane (4), runs the body.
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            val widthPx = this.density.x0(pane.i())
            val heightPx = this.density.x0(pane.h())
            // Width in the high 32 bits, height in the low 32 bits
            val packedSize = (widthPx.toRawBits().toLong() shl 32) or (heightPx.toRawBits().toLong() and 0xFFFFFFFFL)
            this.content.containerSize.setValue(ruu(packedSize))
            val stateChanged = composer.changedInstance(this.content)
            var rememberedValue = composer.rememberedValue()
            // The callback is rebuilt only when the content state changed or nothing was
            // remembered yet, so later runs reuse the same instance.
            if (stateChanged || rememberedValue === Composer.Empty) {
                rememberedValue = DrawerLayout2(this.content)
                composer.updateRememberedValue(rememberedValue)
            }
            @Suppress("UNCHECKED_CAST")
            val sizeCallback = rememberedValue as (Any?) -> Unit
            val boxModifier = androidx.compose.foundation.layout.b.i(
                androidx.compose.foundation.layout.b.r(dqh.a(Modifier.Companion, sizeCallback), this.density.q1(this.content.contentWidth())),
                this.density.q1(this.content.contentHeight()),
            )
            // Box layout node holding the content
            val measurePolicy = ws3.d(Alignment.TopStart, false)
            val currentCompositeKeyHash = composer.compositeKeyHashCode.hashCode()
            val currentCompositionLocalMap = composer.currentCompositionLocalMap
            val materializedModifier = ozc.c(composer, boxModifier)
            val layoutNodeConstructor = ComposeUiNode.Constructor
            if (composer.applier == null) {
                ayc.b()
            }
            // An existing node is reused on recomposition, and a new one is created only while
            // inserting.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(layoutNodeConstructor)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, ComposeUiNode.SetMeasurePolicy, measurePolicy)
            NodeUpdater.set(composer, ComposeUiNode.SetResolvedCompositionLocals, currentCompositionLocalMap)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only for a new node or when the remembered hash differs.
            if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                xb0.b(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash)
            }
            NodeUpdater.set(composer, ComposeUiNode.SetModifier, materializedModifier)
            // Children are emitted before endNode, so they attach to this node.
            this.sizeState.invoke(composer, 0)
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
