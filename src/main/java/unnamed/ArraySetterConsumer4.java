/*
 * Wraps one XMLBeans complex-content element as a BiConsumer that replaces the child at a boxed
 * Integer index with the given value. Variant 0 sets a deleted-text entry on a math run; every
 * other variant sets a row of a DrawingML table.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.CTTableRow;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTTableImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTRImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTText;

public final class ArraySetterConsumer4 implements BiConsumer {
    public final int variant;
    public final XmlComplexContentImpl owner;

    public ArraySetterConsumer4(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.variant = i;
        this.owner = xmlComplexContentImpl;
    }

    @Override
    public final void accept(Object index, Object value) {
        // Both the owner and the value are cast for the variant, so a mismatched pair throws
        // ClassCastException.
        switch (this.variant) {
            case 0:
                ((CTRImpl) this.owner).setDelTextArray(((Integer) index).intValue(), (CTText) value);
                return;
            default:
                ((CTTableImpl) this.owner).setTrArray(((Integer) index).intValue(), (CTTableRow) value);
                return;
        }
    }
}
