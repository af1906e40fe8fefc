/*
 * Drag node that feeds drag deltas and flings into an AnchoredState, each run under that state's
 * drag mutex at default priority. Drags enter through dragInternal. After release, onDragStopped
 * launches J2 with the velocity component along the node's orientation. L2 rebuilds the fling
 * handler from the current density, on attach and again when density changes, which keeps Q and U
 * in step.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.foundation.interaction.MutableInteractionSource

class AnchoredDraggableNode<T>(
    dragPredicate: (Any?) -> Boolean,
    enabled: Boolean,
    interactionSource: MutableInteractionSource?,
    orientation: Orientation,
) : AbstractDragNode(
    dragPredicate,
    enabled,
    interactionSource,
    orientation
) {

    /**
     * Must be set before attach or any drag, because L2 and both drag paths read it.
     */
    lateinit var O: AnchoredState<T>

    lateinit var P: Orientation

    @JvmField
    var Q: FlingHandler? = null

    /**
     * Density last used to build Q; onDensityChange compares against it to skip needless rebuilds.
     */
    @JvmField
    var U: Density? = null

    override fun shouldAllowDrag(): Boolean {
        return O.errorState.value != null
    }

    override suspend fun dragInternal(handler: AbstractDragNode.Drag.DeltaHandler) {
        val state = O
        val dragBlock = AnchoredDraggableUtil(handler, this, null)
        val mutex = state.dragMutex
        val guarded = AnchoredDragBlock(state, null, dragBlock)
        ScopeRunner.runScoped(MutateBlock(DragPriority.Default, mutex, guarded, null))
    }

    /**
     * True only for horizontal dragging in a right-to-left layout, where the velocity sign is
     * flipped.
     */
    fun K2(): Boolean {
        return layoutNode(this).layoutDirection == LayoutDirection.Rtl &&
            P == Orientation.Horizontal
    }

    override fun onDragStarted(velocity: Long) {
        // No op.
    }

    override fun onDragStopped(velocity: x4f.d) {
        if (!enabled) {
            return
        }
        scope.launch {
            val velocityValue = velocity.a
            // A factor of -1 negates the velocity before one axis is picked, so 500 becomes -500.
            val reverseDirection =
                if (K2()) -1f else 1f
            val absoluteVelocity = VelocityMath.scale(velocityValue, reverseDirection)
            val toValue = if (P == Orientation.Vertical) {
                VelocityMath.y(absoluteVelocity)
            } else {
                VelocityMath.x(absoluteVelocity)
            }
            J2(toValue)
        }
    }

    /**
     * Returns consumed, which starts as the full distance and is handed to DragByBlock while it
     * runs inside the mutex.
     */
    suspend fun J2(distance: Float): Float {
        val consumed = Ref.FloatRef()
        consumed.element = distance
        val state = O
        val dragBlock = DragByBlock(this, consumed, distance, null)
        val mutex = state.dragMutex
        val guarded = AnchoredDragBlock(state, null, dragBlock)
        ScopeRunner.runScoped(MutateBlock(DragPriority.Default, mutex, guarded, null))
        return consumed.element
    }

    fun L2() {
        val anchorsFlow = SnapshotObserver.anchorsRef
        val observer = SnapshotObserver.instance
        val density = layoutNode(this).density
        U = density
        val fn = AnchoredDraggableDragCoroutine(
            O,
            observer,
            ItemListProvider(density, 0)
        )
        Q = FloatAnimator(
            fn,
            NoOpAnimReceiver,
            anchorsFlow
        )
    }

    override fun onAttach() {
        L2()
    }

    override fun onDensityChange() {
        resetPointerInput()
        if (enabled) {
            val density = layoutNode(this).density
            val current = U
            // Rebuild only when no density was recorded or it differs; a disabled node keeps its
            // old handler.
            if (current == null || current != density) {
                U = density
                L2()
            }
        }
    }
}
