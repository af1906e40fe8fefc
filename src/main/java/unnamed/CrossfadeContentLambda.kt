/*
 * Composes one child of a crossfade: unless the group is skipped, it compares the transition's
 * current and target states with [targetState] to get a start and end alpha, animates between them
 * on the transition, and emits a box node whose layer block holds that animation before composing
 * [content] inside it. The three remembered values are cached per transition instance, and the
 * composer relies on them being read in this fixed order.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.derivedStateOf

/**
 * Composes one state of a crossfade: animates an alpha for [targetState] on [transition] and
 * lays out [content] in a box whose layer reads that alpha.
 */
class `CrossfadeContentLambda`(
    val `transition`: StateTransition<Any?>,
    val `animationSpec`: MotionSpec<Float>,
    val `targetState`: Any?,
    val `content`: ComposableBlock,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    /**
     * The skip decision is taken from the low bits of [changed]; when shouldExecute returns false,
     * the whole group is skipped and the previous output stays.
     */
    override operator fun invoke(composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val lambdaBody = FixedSpecLambda(animationSpec)
            val seeking = transition.isSeeking()
            val stateHolder = transition.stateHolder
            val empty = Composer.Empty
            val `currentState`: Any?
            if (!seeking) {
                composer.startReplaceGroup(1666573488)
                val transitionChanged = composer.changed(transition)
                var remembered = composer.rememberedValue()
                // This is recomputed only on first composition or when a different transition
                // object arrives, so the current state stays fixed across recompositions while not
                // seeking.
                if (transitionChanged || remembered === empty) {
                    // Reads the current state without recording a snapshot read.
                    val snapshot = StateSnapshot.currentThreadSnapshot()
                    val readObserver = snapshot?.readObserver()
                    val previous = StateSnapshot.makeCurrentNonObservable(snapshot)
                    try {
                        remembered = stateHolder.current()
                    } finally {
                        StateSnapshot.restoreNonObservable(snapshot, previous, readObserver)
                    }
                    composer.updateRememberedValue(remembered)
                }
                composer.endReplaceGroup()
                currentState = remembered
            } else {
                // While seeking, the current state is read directly on every composition instead
                // of from the cache.
                composer.startReplaceGroup(1666827533)
                composer.endReplaceGroup()
                currentState = stateHolder.current()
            }

            composer.startReplaceGroup(1378811975)
            // Example: crossfading from A to B, the child for A starts at 1 and the child for B
            // starts at 0.
            val `initialAlpha` = if (currentState == targetState) 1.0f else 0.0f
            composer.endReplaceGroup()

            val targetChanged = composer.changed(transition)
            var targetHolder = composer.rememberedValue()
            // The target is held in a derived state, so reading its value below subscribes this
            // scope to target changes.
            if (targetChanged || targetHolder === empty) {
                targetHolder = derivedStateOf(TransitionTargetLambda(transition))
                composer.updateRememberedValue(targetHolder)
            }
            val `state` = (targetHolder as ReadableState<*>).value
            composer.startReplaceGroup(1378811975)
            // With target B, the child for B animates toward 1 and the child for A toward 0, which
            // gives the crossfade.
            val `targetAlpha` = if (state == targetState) 1.0f else 0.0f
            composer.endReplaceGroup()

            val segmentChanged = composer.changed(transition)
            var segmentHolder = composer.rememberedValue()
            if (segmentChanged || segmentHolder === empty) {
                segmentHolder = derivedStateOf(TransitionSegmentLambda(transition))
                composer.updateRememberedValue(segmentHolder)
            }
            // The segment read from the derived state is passed to lambdaBody, and its result is
            // the spec used for this alpha animation.
            @Suppress("UNCHECKED_CAST")
            val `alpha` = TransitionAnimations.create(
                transition,
                initialAlpha,
                targetAlpha,
                lambdaBody.invoke((segmentHolder as ReadableState<*>).value, composer, 0) as MotionSpec<Float>,
                FloatConversions.converter,
                composer,
                0,
            )

            val alphaChanged = composer.changed(alpha)
            var layerBlock = composer.rememberedValue()
            // A new layer block is built only when the alpha state object changes, so
            // recompositions with the same animation reuse one block.
            if (alphaChanged || layerBlock === empty) {
                layerBlock = AlphaLayerBlock(alpha)
                composer.updateRememberedValue(layerBlock)
            }
            @Suppress("UNCHECKED_CAST")
            val modifier = LayerModifiers.withLayer(Modifier, layerBlock as (LayerScope) -> Unit)

            // Emits the box node that hosts the content.
            val measurePolicy = BoxPolicies.measurePolicy(LayoutAlignment.Default, false)
            val keyHash = composer.compoundKeyHash().hashCode()
            val locals = composer.currentCompositionLocalMap
            val materialized = ModifierMaterializer.materialize(composer, modifier)
            val nodeConstructor = UiNodeOps.Constructor
            if (composer.applier() == null) {
                ComposeChecks.invalidApplier()
            }
            composer.startReusableNode()
            // On first insertion a node is created; on recomposition the existing node is reused
            // and only changed properties are applied.
            if (composer.inserting()) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, UiNodeOps.SetMeasurePolicy, measurePolicy)
            NodeUpdater.set(composer, UiNodeOps.SetLocals, locals)
            val setKeyHash = UiNodeOps.SetKeyHash
            if (composer.inserting()) {
                composer.applyValue(keyHash, setKeyHash)
            }
            NodeUpdater.reconcile(composer, UiNodeOps.UpdateHook)
            NodeUpdater.set(composer, UiNodeOps.SetModifier, materialized)
            // [content] runs between the node start and endNode, so whatever it emits becomes
            // children of this box.
            content.invoke(targetState, composer, 0)
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
