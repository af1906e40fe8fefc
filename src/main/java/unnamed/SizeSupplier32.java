/*
 * Wraps a size query on an XML bean as a java.util.function.Supplier, boxing the count as an
 * Integer.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTrPrBaseImpl;

/* Returns the size of one array of the wrapped element; kind picks which one. */
public final class SizeSupplier32 implements Supplier {
    public final int kind;
    public final XmlComplexContentImpl target;

    public SizeSupplier32(XmlComplexContentImpl impl, int i) {
        this.kind = i;
        this.target = impl;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        int size;
        int kind = this.kind;
        XmlComplexContentImpl impl = this.target;
        // Kind 0 needs a CTOMathImpl target and any other value a CTTrPrBaseImpl; a mismatched
        // target throws ClassCastException. The count is read again on every get.
        switch (kind) {
            case 0:
                size = ((CTOMathImpl) impl).sizeOfPermEndArray();
                break;
            default:
                size = ((CTTrPrBaseImpl) impl).sizeOfGridBeforeArray();
                break;
        }
        return Integer.valueOf(size);
    }
}
