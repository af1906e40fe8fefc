/*
 * Two-argument consumer that sets an indexed element on an XMLBeans object, with kind choosing
 * which one. The first argument is an Integer index and the second is the new element.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTMarkupRange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTProofErr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentRowImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTxbxContentImpl;

public final class XmlSetterConsumer10 implements BiConsumer {
    public final int kind;
    /**
     * target must be the implementation type that kind selects, or accept throws
     * ClassCastException.
     */
    public final XmlComplexContentImpl target;

    public XmlSetterConsumer10(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        switch (this.kind) {
            // Kind 0 replaces the move-from range end at the index on structured-document row
            // content.
            case 0:
                ((CTSdtContentRowImpl) this.target).setMoveFromRangeEndArray(((Integer) obj).intValue(), (CTMarkupRange) obj2);
                return;
            // Any other kind replaces the proofing-error element at the index on text box content.
            // A null index throws NullPointerException when it is unboxed.
            default:
                ((CTTxbxContentImpl) this.target).setProofErrArray(((Integer) obj).intValue(), (CTProofErr) obj2);
                return;
        }
    }
}
