/*
 * Emits a reusable layout node driven by a remembered SubcomposeState and a measure policy that
 * runs in a SubcomposeMeasureScope with the incoming constraints. ReusableSlot keeps one state per
 * call site and hands it to ReusedSlotContent. That function pushes the state, composition
 * context, policy, composition locals, materialized modifier and key hash into the node. When the
 * group is not skipped, it registers a side effect built from the state.
 */
package unnamed

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReusableComposeNode
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.layout.MeasureResult

/**
 * Distinguished only by identity; the toString override just gives it a readable name.
 */
val reusedSlotId: Any = object {
    override fun toString() = "ReusedSlotId"
}

/**
 * A bare Object whose only meaningful property is its identity.
 */
val placeholder: Any = Object()

@Composable
fun ReusableSlot(
    modifier: Modifier = Modifier,
    measurePolicy: SubcomposeMeasureScope.(Constraints) -> MeasureResult
) {
    // Remembered without keys, so the same state survives every recomposition at this call site.
    val subcomposeState = remember {
        SubcomposeState()
    }
    ReusedSlotContent(subcomposeState, modifier, measurePolicy)
}

@Composable
fun ReusedSlotContent(
    state: SubcomposeState,
    modifier: Modifier,
    measurePolicy: SubcomposeMeasureScope.(Constraints) -> MeasureResult
) {
    val compositeKeyHash = currentCompositeKeyHash
    val compositionContext = rememberCompositionContext()
    val materializedModifier = currentComposer.materialize(modifier)
    val localMap = currentComposer.currentCompositionLocalMap
    // Each set updater runs only when its value differs from the previous composition, while init
    // runs once, when the node is first inserted.
    ReusableComposeNode<LayoutNode, Applier<Any>>(
        factory = LayoutNode.Constructor,
        update = {
            set(state, state.setRoot)
            set(compositionContext, state.setCompositionContext)
            set(measurePolicy, state.setMeasurePolicy)
            set(localMap, UiNodeUpdates.SetLocals)
            init(UiNodeUpdates.OnInsert)
            set(materializedModifier, UiNodeUpdates.SetModifier)
            set(compositeKeyHash, UiNodeUpdates.SetKeyHash)
        }
    )
    // Registered only on compositions that actually execute this group, so skipped recompositions
    // add no side effect.
    if (!currentComposer.skipping) {
        val recomposeChildren = remember(state) { ChildRecomposition(state) }
        SideEffect(recomposeChildren)
    }
}
