/*
 * Supplies, boxed as an Integer, the current count of one repeated child of the wrapped XmlBeans
 * element, read fresh on every call.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTFtnEdnImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTPImpl;

public final class XmlArraySizeSupplier2 implements Supplier {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlArraySizeSupplier2(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        // Kind 0 counts bookmark starts on a CTFtnEdnImpl target; any other kind counts comment
        // range starts on a CTPImpl target, and a target of another class makes the cast throw.
        switch (kind) {
            case 0:
                return Integer.valueOf(((CTFtnEdnImpl) xmlComplexContentImpl).sizeOfBookmarkStartArray());
            default:
                return Integer.valueOf(((CTPImpl) xmlComplexContentImpl).sizeOfCommentRangeStartArray());
        }
    }
}
