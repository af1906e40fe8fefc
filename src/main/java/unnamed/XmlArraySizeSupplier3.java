/*
 * Wraps one of two XMLBeans array-size queries as a Supplier of a boxed count. The variant picks
 * the query: 0 counts the connection sites in a drawing list, and any other value counts move-from
 * range ends in a hyperlink.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTConnectionSiteListImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTHyperlinkImpl;

public final class XmlArraySizeSupplier3 implements Supplier {
    public final int variant;
    public final XmlComplexContentImpl target;

    /**
     * The target must match the variant's implementation class, or get throws ClassCastException.
     */
    public XmlArraySizeSupplier3(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.variant = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final Object get() {
        int i = this.variant;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        switch (i) {
            case 0:
                // The count is read at each get call, so it reflects the element's current
                // contents.
                return Integer.valueOf(((CTConnectionSiteListImpl) xmlComplexContentImpl).sizeOfCxnArray());
            default:
                return Integer.valueOf(((CTHyperlinkImpl) xmlComplexContentImpl).sizeOfMoveFromRangeEndArray());
        }
    }
}
