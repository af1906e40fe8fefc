/*
 * Runs a callback on a pointer event's MotionEvent after moving it by the negated packed offset
 * and, optionally, marking it cancelled. It then restores the event's location and action.
 */
package unnamed;

import android.view.MotionEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PointerEventUtils {
    public static final void dispatchPointerEvent(PointerEventData pointerEventData, long offset, Function1<? super MotionEvent, Unit> block, boolean cancel) {
        MotionEvent event = pointerEventData.a();
        // Without a MotionEvent, it logs and returns without calling block.
        if (event == null) {
            Logger3.a("The PointerEvent receiver cannot have a null MotionEvent.");
            return;
        }
        // Saved so that the caller's event gets its original action back afterward.
        int action = event.getAction();
        if (cancel) {
            // 3 is MotionEvent.ACTION_CANCEL.
            event.setAction(3);
        }
        // The offset packs x in the high 32 bits and y in the low 32 bits as float bits.
        event.offsetLocation(-Float.intBitsToFloat((int) (offset >> 32)), -Float.intBitsToFloat((int) (offset & 4294967295L)));
        block.invoke(event);
        // Adds the same offset back. For an offset of x 10 and y 5, block saw coordinates shifted
        // by -10 and -5, and this line undoes that shift.
        event.offsetLocation(Float.intBitsToFloat((int) (offset >> 32)), Float.intBitsToFloat((int) (offset & 4294967295L)));
        event.setAction(action);
    }
}
