/*
 * Supplies the size of a repeated XML element as an Integer. Kind 0 counts bookmark ends in a
 * structured-document row, and any other kind counts comment range ends in text-box content.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentRowImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTxbxContentImpl;

public final class SizeSupplier7 implements Supplier {
    public final int kind;
    public final XmlComplexContentImpl target;

    /**
     * The argument order is target and then kind.
     */
    public SizeSupplier7(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object get() {
        // The value is read fresh on each call, so it follows later additions and removals.
        switch (this.kind) {
            case 0:
                return Integer.valueOf(((CTSdtContentRowImpl) this.target).sizeOfBookmarkEndArray());
            default:
                return Integer.valueOf(((CTTxbxContentImpl) this.target).sizeOfCommentRangeEndArray());
        }
    }
}
