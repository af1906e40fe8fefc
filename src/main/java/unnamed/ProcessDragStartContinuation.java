/*
 * Suspended state for the drag node's processDragStart coroutine. It keeps the drag-start signal
 * and state saved across suspension, the last result, and the resume label. Each resume stores the
 * result, flags the label and re-enters processDragStart with this object.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "androidx.compose.foundation.gestures.DragGestureNode",
        f = "Draggable.kt",
        l = {616, 619},
        m = "processDragStart",
        v = 1
)
public final class ProcessDragStartContinuation extends ContinuationImpl {
    public DragSignals.Started dragStart;
    public EmptyMarker6 state;
    public Object result;
    public int label;
    public final DragGestureHandler node;

    public ProcessDragStartContinuation(DragGestureHandler node, ContinuationImpl completion) {
        super(completion);
        this.node = node;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        this.label |= 1 << 31;
        // Passes null for the middle argument and this object as the continuation that carries
        // dragStart and state.
        return DragGestureHandler.processDragStart(node, null, this);
    }
}
