/*
 * Pairs a list of pointer data with the MotionEvent it belongs to; only the event field can be
 * reassigned.
 */
package unnamed;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

public final class PointerEventHolder {
    public final List<PointerData> pointers;
    public MotionEvent event;

    public PointerEventHolder(ArrayList arrayList, MotionEvent motionEvent) {
        this.pointers = arrayList;
        this.event = motionEvent;
    }
}
