/*
 * Reports, when get is called, how many entries one repeating child array of an XmlBeans node
 * holds. arg picks the node type and which array is read, and the count is returned boxed as an
 * Integer.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBodyImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTFFDataImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentCellImpl;

public final class BodySizeSupplier implements Supplier {
    public final int arg;
    public final XmlComplexContentImpl target;

    public BodySizeSupplier(XmlComplexContentImpl target, int arg) {
        this.arg = arg;
        this.target = target;
    }

    @Override
    public final Object get() {
        int arg = this.arg;
        XmlComplexContentImpl target = this.target;
        int size;
        // arg 0 counts move-to-range-start entries of a body, 1 counts enabled entries of
        // form-field data, and any other value counts move-to-range-end entries of a content cell.
        // The target must have the matching type, or the cast throws ClassCastException.
        switch (arg) {
            case 0:
                size = ((CTBodyImpl) target).sizeOfMoveToRangeStartArray();
                break;
            case 1:
                size = ((CTFFDataImpl) target).sizeOfEnabledArray();
                break;
            default:
                size = ((CTSdtContentCellImpl) target).sizeOfMoveToRangeEndArray();
                break;
        }
        return size;
    }
}
