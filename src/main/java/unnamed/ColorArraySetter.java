/*
 * A two-argument callback that writes one element of an indexed XmlBeans array, with t as the
 * Integer position and u as the new element. The index fixed at construction picks both the cast
 * applied to the target and the setter called, so a target of the wrong class fails with a
 * ClassCastException.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.CTPercentage;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTPresetColorImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTItem;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTItemsImpl;

public final class ColorArraySetter implements BiConsumer {
    public final int index;
    public final XmlComplexContentImpl target;

    public ColorArraySetter(XmlComplexContentImpl target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void accept(Object t, Object u) {
        switch (this.index) {
            case 0:
                ((CTItemsImpl) this.target).setItemArray(((Integer) t).intValue(), (CTItem) u);
                break;
            // Any index other than 0 lands here, so index 1 and index 7 both call setBlueArray on
            // a preset colour.
            default:
                ((CTPresetColorImpl) this.target).setBlueArray(((Integer) t).intValue(), (CTPercentage) u);
        }
    }
}
