/*
 * Supplier that reports an element count from an XML bean and picks the bean type by kind. Kind 0
 * returns the number of dPt entries of a CTLineSerImpl, and every other kind returns the number of
 * redOff entries of a CTScRgbColorImpl, boxed as Integer.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTLineSerImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTScRgbColorImpl;

public final class DPtSizeSupplier implements Supplier {
    /**
     * Must agree with the real class of target; a mismatch throws ClassCastException only when get
     * runs.
     */
    public final int kind;
    public final XmlComplexContentImpl target;

    public DPtSizeSupplier(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        int i = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        switch (i) {
            case 0:
                return Integer.valueOf(((CTLineSerImpl) xmlComplexContentImpl).sizeOfDPtArray());
            default:
                return Integer.valueOf(((CTScRgbColorImpl) xmlComplexContentImpl).sizeOfRedOffArray());
        }
    }
}
