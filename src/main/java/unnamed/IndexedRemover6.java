/*
 * A Consumer that removes the element at an Integer index from one of two XMLBeans types, chosen
 * by a selector fixed at construction.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTDuotoneEffectImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTblImpl;

public final class IndexedRemover6 implements Consumer {
    public final int index;
    public final XmlComplexContentImpl target;

    public IndexedRemover6(XmlComplexContentImpl rank, int scale) {
        this.index = scale;
        this.target = rank;
    }

    @Override
    public void accept(Object arg) {
        // Selector 0 removes an HSL colour from a duotone effect, and any other value removes a
        // move-from range start from a table. The target is cast to match, so a mismatched target
        // throws ClassCastException.
        switch (this.index) {
            case 0 -> {
                CTDuotoneEffectImpl typedTarget = (CTDuotoneEffectImpl) this.target;
                int idx = ((Integer) arg).intValue();
                typedTarget.removeHslClr(idx);
            }
            default -> {
                CTTblImpl wrapper = (CTTblImpl) this.target;
                wrapper.removeMoveFromRangeStart(((Integer) arg).intValue());
            }
        }
    }
}
