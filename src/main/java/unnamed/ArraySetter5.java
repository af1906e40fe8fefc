/*
 * Adapts one of two XML bean array setters to a two-argument callback, chosen by a kind code fixed
 * at construction. Kind 0 sets a solid fill at an index in a fill style list, and any other kind
 * sets a structured document tag at an index in cell content.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.CTSolidColorFillProperties;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTFillStyleListImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSdtCell;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentCellImpl;

public final class ArraySetter5 implements BiConsumer {
    public final int kind;
    public final XmlComplexContentImpl impl;

    public ArraySetter5(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.impl = xmlComplexContentImpl;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // The first argument must be an Integer index and the second the element to store. A
        // mismatched impl type or argument type fails with ClassCastException.
        switch (this.kind) {
            case 0:
                ((CTFillStyleListImpl) this.impl).setSolidFillArray(((Integer) obj).intValue(), (CTSolidColorFillProperties) obj2);
                return;
            default:
                ((CTSdtContentCellImpl) this.impl).setSdtArray(((Integer) obj).intValue(), (CTSdtCell) obj2);
                return;
        }
    }
}
