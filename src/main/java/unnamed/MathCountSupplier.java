/*
 * Counts child elements of a wrapped XmlBeans element and returns the count boxed as an Integer.
 * The kind set at construction picks the concrete type the target is cast to and which array is
 * counted.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentBlockImpl;

public final class MathCountSupplier implements Supplier {
    public final int kind;
    public final XmlComplexContentImpl target;

    public MathCountSupplier(XmlComplexContentImpl impl, int kind) {
        this.kind = kind;
        this.target = impl;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        XmlComplexContentImpl target = this.target;
        // Kind 0 expects a CTOMathImpl; every other kind expects a CTSdtContentBlockImpl, and a
        // mismatched target throws ClassCastException.
        switch (kind) {
            case 0:
                return ((CTOMathImpl) target).sizeOfMArray();
            default:
                return ((CTSdtContentBlockImpl) target).sizeOfMoveToRangeEndArray();
        }
    }
}
