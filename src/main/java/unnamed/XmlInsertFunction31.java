/*
 * Applies one of two XMLBeans insert operations at an Integer index, chosen by kind: 0 inserts a
 * comment range start into a CTFtnEdnImpl, and any other kind inserts a custom XML move-from range
 * start into a CTTxbxContentImpl.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTFtnEdnImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTxbxContentImpl;

public final class XmlInsertFunction31 implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlInsertFunction31(XmlComplexContentImpl xmlComplexContentImpl, int kind) {
        this.kind = kind;
        this.target = xmlComplexContentImpl;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                // The target must match the class for this kind, or the cast throws
                // ClassCastException; kind is fixed at construction, so each instance always takes
                // the same branch.
                return ((CTFtnEdnImpl) this.target).insertNewCommentRangeStart((Integer) obj);
            default:
                return ((CTTxbxContentImpl) this.target).insertNewCustomXmlMoveFromRangeStart((Integer) obj);
        }
    }
}
