/*
 * Attaches a SyncViewModel to a layout node and exposes three node callbacks: attach, set the
 * parent composition, and set the measure policy. attachAction must run first, because the other
 * two call requireState, which fails until sync is set. The state is stored on the node itself, so
 * attaching to the same node again reuses it.
 */
package unnamed

import androidx.compose.ui.node.LayoutNode

/**
 * State that attaches a [SyncViewModel] to the root [LayoutNode] of a SubcomposeLayout.
 *
 * @param policy the slot reuse policy applied to the attached state.
 */
class SubcomposeState(val policy: ReadOnlyListener) {

    /** Construct a state with the default slot reuse policy. */
    constructor() : this(NoSlotReusePolicy)

    var sync: SyncViewModel? = null

    fun requireState(): SyncViewModel {
        // This fails with that message when it is called before attachAction has set sync.
        return sync ?: Logger2.fail("SubcomposeLayoutState is not attached to SubcomposeLayout")
    }

    val attachAction:
        (LayoutNode, SubcomposeState) -> Unit =
            { node, _ ->
            val localPolicy = policy
            var state = node.J
            if (state == null) {
                // This is reached only when the node holds no state yet; the new state is stored
                // back on the node.
                state = SyncViewModel(node, localPolicy)
                node.J = state
            }
            sync = state
            requireState().ensureConsistent()
            val current = requireState()
            if (current.reusePolicy != localPolicy) {
                current.reusePolicy = localPolicy
                current.refreshSlots(false)
                LayoutNode.A0(current.root, false, 7)
            }
        }
    /**
     * This needs attachAction to have run first; otherwise requireState fails.
     */
    val constraintsAction: (LayoutNode, CompositionParent) -> Unit =
        { _, parent ->
            requireState().parentComposition = parent
        }
    /**
     * Wraps the content lambda, together with the state and its label, in a measure policy that is
     * set on the node.
     */
    val contentAction:
        (LayoutNode, (Any?, Any?) -> Any?) -> Unit =
            { node, content ->
            val state = requireState()
            node.h(SubcomposeMeasurePolicy(state, content, state.label))
        }

    interface PrecomposeHandle {
        fun accepts(condition: PrecomposeCondition): Boolean

        fun apply(): SlotReuseHandle

        fun cancel()

        fun isComplete(): Boolean
    }

    /**
     * The default members report zero slots and zero size and ignore constraints and attach calls;
     * only dispose must be implemented.
     */
    interface SlotReuseHandle {
        fun getSlotSize(index: Int): Long = 0

        fun setSlotConstraints(index: Int, constraints: Long) {}
        fun onContentAttached(kind: SelectionStateCallback) {}

        val slotCount: Int
            get() = 0

        fun dispose()
    }
}
