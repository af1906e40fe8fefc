/*
 * Supplier that returns a count from a wrapped XML bean as a boxed Integer. Kind 0 counts the
 * column entries of a columns element, and any other kind counts the right-to-left entries of
 * original paragraph run properties.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTColumnsImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTParaRPrOriginalImpl;

public final class ColumnCountSupplier implements Supplier {
    public final int kind;

    public final XmlComplexContentImpl element;

    public ColumnCountSupplier(XmlComplexContentImpl xmlComplexContentImpl, int n2) {
        this.kind = n2;
        this.element = xmlComplexContentImpl;
    }

    @Override
    public final Object get() {
        // If kind does not match element's actual type, get throws ClassCastException.
        switch (kind) {
            case 0:
                return ((CTColumnsImpl) element).sizeOfColArray();
            default:
                return ((CTParaRPrOriginalImpl) element).sizeOfRtlArray();
        }
    }

}
