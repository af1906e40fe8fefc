/*
 * Supplier that returns, boxed as an Integer, the current size of an array on the stored XML
 * object. Kind 0 gives the customXml array of a CTFtnEdn; any other kind gives the
 * customXmlDelRangeStart array of a CTTxbxContent. The size is read on each get, so it follows
 * later changes to the target.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTFtnEdnImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTxbxContentImpl;

public final class XmlSizeSupplier13 implements Supplier {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlSizeSupplier13(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        // The target's class must match the kind, or the cast throws ClassCastException.
        int i = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        switch (i) {
            case 0:
                return Integer.valueOf(((CTFtnEdnImpl) xmlComplexContentImpl).sizeOfCustomXmlArray());
            default:
                return Integer.valueOf(((CTTxbxContentImpl) xmlComplexContentImpl).sizeOfCustomXmlDelRangeStartArray());
        }
    }
}
