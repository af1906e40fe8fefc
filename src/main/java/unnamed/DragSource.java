package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface DragSource {
    Object drag(p4m priority, Function2<? super CoroutineScope2, ? super Continuation4<? super Unit>, ? extends Object> block, Continuation4<? super Unit> continuation4);

    float dispatchDelta(float f);

    default boolean canDragForward() {
        return true;
    }

    default boolean canDragBackward() {
        return true;
    }

    boolean isDragging();
}
