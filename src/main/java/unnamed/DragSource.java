package unnamed;

public interface DragSource {
    Object drag(p4m priority, pbh<? super CoroutineScope2, ? super Continuation4<? super UnitValue>, ? extends Object> block, Continuation4<? super UnitValue> continuation4);

    float dispatchDelta(float f);

    default boolean canDragForward() {
        return true;
    }

    default boolean canDragBackward() {
        return true;
    }

    boolean isDragging();
}
