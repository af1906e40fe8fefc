/*
 * A Consumer that removes the element at an Integer index from the target, choosing the call by
 * kind. Kind 0 removes an r from a CTBdoContentRunImpl, and kind 1 a borderBox from a
 * CTOMathArgImpl. Any other kind removes a moveTo from a CTTblImpl. A mismatched target throws
 * ClassCastException, and a null index throws NullPointerException when unboxed.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathArgImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBdoContentRunImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTblImpl;

public final class XmlItemRemover2 implements Consumer {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlItemRemover2(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        int i = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        switch (i) {
            case 0:
                ((CTBdoContentRunImpl) xmlComplexContentImpl).removeR(((Integer) obj).intValue());
                return;
            case 1:
                ((CTOMathArgImpl) xmlComplexContentImpl).removeBorderBox(((Integer) obj).intValue());
                return;
            // Every kind other than 0 and 1 falls through to the table case.
            default:
                ((CTTblImpl) xmlComplexContentImpl).removeMoveTo(((Integer) obj).intValue());
                return;
        }
    }
}
