/*
 * Composable body that shows the current pager item inside a box sized to fit the container, then
 * scaled by a graphics layer toward the state's animated width and height. The container's maximum
 * size in pixels and the animated content size are each packed into a Long as a width and height
 * pair, then passed to a fit calculation. The fitted size gives the box its size and serves as the
 * divisor of each scale factor. When the fit returns the unspecified NaN pair, only empty groups
 * are emitted.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density

class ScaleImageContent(
    val density: Density,
    val transformState: ImagePagerState,
) :
    Function3<DrawerLayoutState, Composer, Int, Unit> {
    override fun invoke(
        scope: DrawerLayoutState,
        composer: Composer,
        changed: Int,
    ) {
        val sliderState = transformState.animatedWidth
        var flags = changed
        // When the low two bits of changed are clear, the scope's state is unknown, so bit 4 or 2
        // records whether the composer saw it change.
        if ((flags and 6) == 0) {
            flags = flags or if (composer.changed(scope)) 4 else 2
        }
        // The masked value is 18 only when the scope bits hold 2 and bit 16 is set; only in that
        // case can the composer skip the body.
        if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
            val maxWidth = density.toPx(scope.maxWidth())
            val maxHeight = density.toPx(scope.maxHeight())
            // Width in the high 32 bits, height in the low 32 bits
            val containerSize =
                (maxWidth.toRawBits().toLong() shl 32) or (maxHeight.toRawBits().toLong() and 0xffffffffL)
            val rememberScope = transformState.animatedHeight
            val contentWidth = sliderState.value
            val contentHeight = rememberScope.value
            // The content size is packed width-high and height-low, the same layout as
            // containerSize, so both pairs line up for the fit.
            val boxSize = OffsetMath.fitSize(
                (contentHeight.toRawBits().toLong() and 0xffffffffL) or (contentWidth.toRawBits().toLong() shl 32),
                containerSize
            )
            // 0x7FC000007FC00000: both halves NaN, an unspecified size
            if (boxSize != 9205357640488583168L) {
                composer.startReplaceGroup(1478561687)
                val fittedWidth = Float.fromBits((boxSize shr 32).toInt())
                // Each scale is the animated extent over the fitted one; e.g. an animated width of
                // 300 against a fitted 600 gives a scaleX of 0.5.
                val scaleX = sliderState.value / fittedWidth
                val fittedHeight = Float.fromBits((boxSize and 0xffffffffL).toInt())
                val scaleY = rememberScope.value / fittedHeight
                // The layer block is rebuilt only when a scale or the state instance changes;
                // otherwise the remembered one is reused.
                val invalid =
                    composer.changed(scaleX) or composer.changed(scaleY) or composer.changedInstance(transformState)
                var remembered = composer.rememberedValue()
                if (invalid || remembered === Composer.Empty) {
                    remembered = ScaleOffsetModifierFactory(scaleX, scaleY, transformState)
                    composer.updateRememberedValue(remembered)
                }
                val layerBlock = remembered as Function1<*, *>
                val modifier = androidx.compose.foundation.layout.b.o(
                    LayerModifiers.graphicsLayer(Modifier, layerBlock),
                    density.toDp(fittedWidth),
                    density.toDp(fittedHeight)
                )
                val measurePolicy = BoxMeasurePolicies.boxMeasurePolicy(Alignment.AlignmentDefaults.Center, false)
                val compositeKeyHash = composer.compoundKeyHash().hashCode()
                val localMap = composer.currentCompositionLocalMap()
                val materialized = ComposedModifiers.materialize(composer, modifier)
                val factory = UiNodeOps.constructor
                // A missing applier aborts composition before any node is created.
                if (composer.applier() == null) {
                    ComposeChecks.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting()) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, UiNodeOps.setMeasurePolicy, measurePolicy)
                NodeUpdater.set(composer, UiNodeOps.setCompositionLocalMap, localMap)
                val setKeyHash = UiNodeOps.setCompositeKeyHash
                // The key hash is written on insertion or when the remembered value differs from
                // it.
                if (composer.inserting() || composer.rememberedValue() != compositeKeyHash) {
                    NodeUpdater.set(composer, setKeyHash, compositeKeyHash)
                }
                NodeUpdater.set(composer, UiNodeOps.setModifier, materialized)
                // A pending target page takes priority over the current page when choosing the
                // item to show.
                val page = transformState.targetPage.value as Int?
                val item = transformState.itemAt(page ?: transformState.currentPage())
                // Items without content still open and close a group, so the group structure stays
                // the same either way.
                if (item?.content == null) {
                    composer.startReplaceGroup(-1686056905)
                } else {
                    composer.startReplaceGroup(-1716956918)
                    item.content.invoke(item.data, composer, 0)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1699361112)
                composer.endReplaceGroup()
                composer.endNode()
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1479849334)
                composer.startReplaceGroup(1466392265)
                composer.endReplaceGroup()
                composer.endReplaceGroup()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
