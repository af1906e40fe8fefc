/*
 * Supplier that reports an element count from an XML bean as an Integer: kind 0 counts moveFrom
 * entries on a CTHdrFtrImpl, any other kind counts permEnd entries on a CTRowImpl. The target's
 * class must match the kind, otherwise the cast throws ClassCastException.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTHdrFtrImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRowImpl;

public final class SizeSupplier9 implements Supplier {
    public final int kind;
    public final XmlComplexContentImpl target;

    @Override // java.util.function.Supplier
    public final Object get() {
        switch (this.kind) {
            case 0:
                return Integer.valueOf(((CTHdrFtrImpl) this.target).sizeOfMoveFromArray());
            default:
                return Integer.valueOf(((CTRowImpl) this.target).sizeOfPermEndArray());
        }
    }

    /**
     * Takes the target first and the kind second, the reverse of the field order.
     */
    public SizeSupplier9(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }
}
