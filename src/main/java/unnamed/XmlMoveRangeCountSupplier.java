/*
 * Supplier that returns a boxed count. Kind 0 gives the moveFromRangeEnd count of a
 * CTSdtContentRowImpl, and any other kind gives the proofErr count of a CTTxbxContentImpl. If the
 * target type does not match its kind, the cast throws ClassCastException before anything is
 * counted.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentRowImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTxbxContentImpl;

public final class XmlMoveRangeCountSupplier implements Supplier {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlMoveRangeCountSupplier(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        int sizeOfMoveFromRangeEndArray;
        switch (this.kind) {
            case 0:
                sizeOfMoveFromRangeEndArray = ((CTSdtContentRowImpl) this.target).sizeOfMoveFromRangeEndArray();
                break;
            default:
                sizeOfMoveFromRangeEndArray = ((CTTxbxContentImpl) this.target).sizeOfProofErrArray();
                break;
        }
        return Integer.valueOf(sizeOfMoveFromRangeEndArray);
    }
}
