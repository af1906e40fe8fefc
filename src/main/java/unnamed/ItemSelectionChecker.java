/*
 * Reports whether the pointer with a given id is hovering, by a linear search over the container's
 * current pointer list.
 */
package unnamed;

import java.util.List;

public final class ItemSelectionChecker {
    public boolean dirty;
    public final PointerStore<PointerTarget> store;
    public final PointerEventHolder container;

    public ItemSelectionChecker(PointerStore<PointerTarget> store, PointerEventHolder container) {
        this.store = store;
        this.container = container;
    }

    /**
     * Returns activeHover of the first pointer whose id matches through idEquals. It returns false
     * when no pointer matches or the list is empty.
     */
    public final boolean isHighlighted(long j) {
        Object obj;
        List<PointerInputEventData> list = this.container.pointers;
        int size = list.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                obj = null;
                break;
            }
            obj = list.get(i);
            if (PointerIdUtils.idEquals(((PointerInputEventData) obj).id, j)) {
                break;
            }
            i++;
        }
        PointerInputEventData pointerInputEventData = (PointerInputEventData) obj;
        if (pointerInputEventData != null) {
            return pointerInputEventData.activeHover;
        }
        return false;
    }
}
