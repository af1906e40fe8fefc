/*
 * Supplies an element count from an XML bean as a boxed Integer. Kind 0 counts merge cells, and
 * any other kind counts sat elements.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTScRgbColorImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTMergeCellsImpl;

public final class XmlSizeSupplier16 implements Supplier {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlSizeSupplier16(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final Object get() {
        // The target must be the class its kind expects, or the cast throws ClassCastException.
        // Each call reads the count afresh.
        switch (this.kind) {
            case 0:
                return Integer.valueOf(((CTMergeCellsImpl) this.target).sizeOfMergeCellArray());
            default:
                return Integer.valueOf(((CTScRgbColorImpl) this.target).sizeOfSatArray());
        }
    }
}
