/*
 * Reports, as a boxed Integer, how many move-range end markers one of two XML bean elements holds,
 * chosen by a kind code. Kind 0 counts custom XML move-to range ends in structured row content,
 * and any other kind counts move-from range ends in textbox content.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentRowImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTxbxContentImpl;

public final class RangeSizeSupplier implements Supplier {
    public final int kind;
    public final XmlComplexContentImpl impl;

    public RangeSizeSupplier(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.impl = xmlComplexContentImpl;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return Integer.valueOf(((CTSdtContentRowImpl) this.impl).sizeOfCustomXmlMoveToRangeEndArray());
            default:
                return Integer.valueOf(((CTTxbxContentImpl) this.impl).sizeOfMoveFromRangeEndArray());
        }
    }
}
