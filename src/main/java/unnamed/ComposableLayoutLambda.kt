package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Content of a styled container: applies the styling, semantics and pointer input to [modifier]
 * and lays out [content] in a box aligned to the top start.
 *
 * @param modifier modifier the styling is applied to.
 * @param shape shape of the container.
 * @param colors base color of the container.
 * @param width value the container color is resolved with.
 * @param border border of the container.
 * @param gap value converted to pixels for the styling.
 * @param content content drawn inside the box.
 */
class ComposableLayoutLambda(
  private val modifier: Modifier,
  private val shape: ItemCreator,
  private val colors: Long,
  private val width: Float,
  private val border: BorderStyle,
  private val gap: Float,
  private val content: ComposableContent,
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    // The low two bits of changed equal 2 when no input changed, and then the composer may skip
    // this group.
    if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
      val color = ContainerStyling.resolveColor(colors, width, composer)
      val density = composer.consume(CompositionLocals.localDensity) as DensityScale
      val gapPx = density.toPx(gap)
      val styledModifier = ContainerStyling.styleModifier(modifier, shape, color, border, gapPx)

      // Remembered semantics block
      var semanticsBlock = composer.rememberedValue()
      // The block is created on first composition and reused afterwards, so the semantics keep the
      // same instance across recompositions.
      if (semanticsBlock === Composer.Empty) {
        semanticsBlock = ContainerSemanticsBlock()
        composer.updateRememberedValue(semanticsBlock)
      }
      val semanticsModifier =
        SemanticsModifiers.semantics(styledModifier, false, semanticsBlock as Function1<*, *>)

      // Remembered pointer input handler
      var pointerHandler = composer.rememberedValue()
      // The handler is remembered the same way, so with the Unit key pointer input sees an
      // unchanged handler on recomposition.
      if (pointerHandler === Composer.Empty) {
        pointerHandler = ContainerPointerHandler
        composer.updateRememberedValue(pointerHandler)
      }
      val boxModifier =
        PointerInputModifiers.pointerInput(semanticsModifier, Unit, pointerHandler as PointerInputEventHandler)

      // Box layout node
      val measurePolicy = BoxLayouts.measurePolicy(Alignments.TopStart, true)
      val compositeKeyHash = composer.compositeKeyHashCode
      val localMap = composer.localMap
      val materializedModifier = ComposedModifiers.materialize(composer, boxModifier)
      val nodeFactory = UiNodeOps.nodeFactory
      // A layout node can only be emitted under a UI applier; otherwise composition fails here.
      if (composer.applier == null) {
        ComposeErrors.invalidApplier()
      }
      composer.startReusableNode()
      // The node is created on first insertion; during recomposition the existing node is reused.
      if (composer.inserting) {
        composer.createNode(nodeFactory)
      } else {
        composer.useNode()
      }
      NodeUpdater.set(composer, UiNodeOps.setMeasurePolicy, measurePolicy)
      NodeUpdater.set(composer, UiNodeOps.setLocalMap, localMap)
      val setCompositeKeyHash = UiNodeOps.setCompositeKeyHash
      // The hash is written only when inserting or when it differs from the remembered one.
      if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
        NodeUpdater.set(composer, setCompositeKeyHash, compositeKeyHash)
      }
      NodeUpdater.set(composer, UiNodeOps.setModifier, materializedModifier)
      // Children are composed between the node start and endNode, so they attach to this box.
      content.invoke(composer, 0)
      composer.endNode()
    } else {
      composer.skipToGroupEnd()
    }
  }
}
