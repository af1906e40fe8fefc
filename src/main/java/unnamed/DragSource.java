/*
 * Drag contract: drag runs a suspending block at a given priority, dispatchDelta takes a float and
 * returns a float, and both drag directions are allowed unless an implementation overrides them.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public interface DragSource {
    Object drag(p4m priority, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block, Continuation<? super Unit> continuation4);

    float dispatchDelta(float f);

    default boolean canDragForward() {
        return true;
    }

    default boolean canDragBackward() {
        return true;
    }

    boolean isDragging();
}
