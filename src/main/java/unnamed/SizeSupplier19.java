/*
 * Supplies the current element count of one repeated child of an XML bean, returned boxed. Kind 0
 * counts the ahXY entries of a CTAdjustHandleListImpl. Any other kind counts the moveToRangeStart
 * entries of a CTCustomXmlRunImpl.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTAdjustHandleListImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCustomXmlRunImpl;

public final class SizeSupplier19 implements Supplier {
    public final int kind;

    public final XmlComplexContentImpl target;

    public SizeSupplier19(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        XmlComplexContentImpl target = this.target;
        // A target that is not the class chosen by kind fails with ClassCastException.
        return switch (kind) {
            case 0 -> ((CTAdjustHandleListImpl) target).sizeOfAhXYArray();
            default -> ((CTCustomXmlRunImpl) target).sizeOfMoveToRangeStartArray();
        };
    }
}
