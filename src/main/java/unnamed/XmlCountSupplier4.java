/*
 * Supplier that returns an element count from target, chosen by kind. Kind 0 counts the oMath
 * elements of a header or footer, and any other kind counts the bookmarkEnd elements of a table
 * row. The count is returned boxed as an Integer, and a target of the wrong type throws
 * ClassCastException.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTHdrFtrImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRowImpl;

public final class XmlCountSupplier4 implements Supplier {
    public final int kind;

    public final XmlComplexContentImpl target;

    public XmlCountSupplier4(XmlComplexContentImpl target, int switch_case) {
        this.kind = switch_case;
        this.target = target;
    }
    
    @Override
    public final Object get() {
        int count;
        switch (kind) {
            case 0:
                count = ((CTHdrFtrImpl) target).sizeOfOMathArray();
                break;
            default:
                count = ((CTRowImpl) target).sizeOfBookmarkEndArray();
                break;
        }
        return count;
    }
    
}
