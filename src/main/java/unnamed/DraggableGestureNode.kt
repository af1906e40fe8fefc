/*
 * Drag modifier node. Drag start and stop events from DragNode go to suspend callbacks launched
 * undispatched in the node's coroutine scope, and drag deltas run inside dragState.drag at
 * user-input priority. The lateinit fields must be assigned before the first drag reaches them, or
 * Kotlin throws UninitializedPropertyAccessException.
 */
package unnamed

/**
 * [DragNode] that hands drag start and stop to its callbacks and runs drags
 * through [dragState] with user-input priority.
 */
class DraggableGestureNode(
    canDrag: ((Any?) -> Boolean)?,
    enabled: Boolean,
    interactionSource: InteractionTracker?,
    orientation: DragAxis?,
) : DragNode(canDrag, enabled, interactionSource, orientation) {
    lateinit var dragState: DragState
    lateinit var orientation: DragAxis
    @JvmField var enabled: Boolean = false
    lateinit var onDragStarted: suspend TaskScope.(PointOffset) -> Unit
    lateinit var onDragStopped: suspend TaskScope.(velocity: Float) -> Unit
    @JvmField var reverseDirection: Boolean = false

    override fun onDragStart(startedPosition: Long) {
        // No coroutine is launched when dragging is disabled or the callback is the shared no-op
        // default.
        if (dragEnabled && onDragStarted != DragDefaults.NoOpOnDragStarted) {
            val scope = coroutineScope()
            scope.launch(start = StartMode.UNDISPATCHED) {
                onDragStarted(this, PointOffset(startedPosition))
            }
        }
    }

    override fun onDragStop(event: DragEvents.Stopped) {
        if (dragEnabled && onDragStopped != DragDefaults.NoOpOnDragStopped) {
            val scope = coroutineScope()
            scope.launch(start = StartMode.UNDISPATCHED) {
                // The velocity is negated when reverseDirection is set. For example, a velocity of
                // (120, -40) on a reversed vertical node reports 40.
                val velocityToConsume = VelocityMath.scale(event.velocity, if (reverseDirection) -1.0f else 1.0f)
                // Only the component along the drag axis is reported.
                val velocityToPropagate = if (orientation == DragAxis.Vertical) {
                    VelocityMath.getY(velocityToConsume)
                } else {
                    VelocityMath.getX(velocityToConsume)
                }
                onDragStopped(this, velocityToPropagate)
            }
        }
    }

    override fun isEnabled(): Boolean = enabled

    override suspend fun handleDragInput(forEachDelta: DragNode.EventLoop.DeltaHandler) {
        // Runs the delta loop inside dragState.drag at user-input priority.
        dragState.drag(DragPriority.UserInput, DragBlock(forEachDelta, this, null))
    }
}
