/*
 * Renders one row of a number list as composable content: the number at index in items, formatted
 * to at least two digits, inside a full-width box indented 36dp from the start. The selected flag
 * picks the text decoration and sets the text color alpha to 1.0 or 0.4. Change flags for index
 * and selected are computed first so that the row can be skipped on recomposition.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composer
import androidx.compose.ui.node.ComposeUiNode

class ZeroPaddedNumberItem(private val items: List<Int>) :
    Function4<Int, Boolean, Composer, Int, Unit> {
    override fun invoke(index: Int, selected: Boolean, composer: Composer, i: Int) {
        var dirty = i
        // When the caller left the index bits (mask 6) unset, the composer compares index itself
        // and sets 4 if it changed or 2 if not. The selected check below does the same with 32 and
        // 16.
        if ((i and 6) == 0) {
            dirty = (if (composer.changed(index)) 4 else 2) or i
        }
        if ((i and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(selected)) 32 else 16)
        }

        // Skipping needs dirty and 0x93 to equal 146, which means bits 2, 16 and 128 set and bit 0
        // clear. For example, i = 0 with both arguments unchanged gives dirty 18, and 18 and 0x93
        // is 18, so the body still runs.
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            val decorationStyle = if (selected) {
                TextDecorationSpan.selected
            } else {
                TextDecorationSpan.unselected
            }

            val textColor = CalendarColor.withAlpha(
                ColorResources.colorOf(2131099920, composer),
                if (selected) {
                    1.0f
                } else {
                    0.4f
                }
            )

            val modifier = Modifier
                .fillMaxWidth(1.0f)
                .padding(start = 36.dp)

            // Emits the box layout node and sets its measure policy, locals, key hash and modifier
            val measurePolicy = BoxMeasurePolicies.forAlignment(ContentAlignment.boxContent, false)
            val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap()
            val materializedModifier = ModifierMaterializer.materialize(composer, modifier)
            val nodeFactory = ComposeUiNode.nodeFactory
            if (composer.applier() == null) {
                ComposeErrors.invalidApplier()
            }
            // The existing node is reused when recomposing, and a new one is created only while
            // inserting; endNode below closes it after the text child.
            composer.startReusableNode()
            if (composer.inserting()) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, ComposeUiNode.setMeasurePolicy, measurePolicy)
            NodeUpdater.set(composer, ComposeUiNode.setCompositionLocals, localMap)
            NodeUpdater.set(composer, ComposeUiNode.setCompositeKeyHash, compositeKeyHash)
            NodeUpdater.init(composer, ComposeUiNode.initBlock)
            NodeUpdater.set(composer, ComposeUiNode.setModifier, materializedModifier)

            // This pads to at least two digits, so 7 becomes "07" and 123 stays "123". An index
            // outside items throws IndexOutOfBoundsException.
            val formattedNumber = String.format("%02d", items[index])

            TextComponent.render(
                formattedNumber,
                null,
                textColor,
                TextSizes.sp(20),
                null,
                decorationStyle,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                TextStyleSpec.copyWithDefaults(
                    composer.consume(TextComponent.localTextStyle) as TextStyleSpec,
                    0L,
                    0L,
                    null,
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    16777151
                ),
                composer,
                3072,
                0,
                65490
            )
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
