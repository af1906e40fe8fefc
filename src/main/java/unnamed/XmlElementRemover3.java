/*
 * A Consumer of an Integer index that removes one child from the captured XmlBeans element. kind
 * picks the element type and the child list: 0 removes a comment range end from a
 * CTBdoContentRunImpl, and any other kind removes a simple field from a CTOMathArgImpl. The
 * element must match its kind, or the cast throws ClassCastException.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathArgImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBdoContentRunImpl;

public final class XmlElementRemover3 implements Consumer {
    public final int kind;
    public final XmlComplexContentImpl element;

    public XmlElementRemover3(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.element = xmlComplexContentImpl;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        // A null Integer throws NullPointerException when it is unboxed.
        Integer num = (Integer) obj;
        int i = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.element;
        switch (i) {
            case 0:
                int index = num.intValue();
                CTBdoContentRunImpl bdoContentRun = (CTBdoContentRunImpl) xmlComplexContentImpl;
                bdoContentRun.removeCommentRangeEnd(index);
                break;
            // Every kind other than 0, for example 1 or 3, takes this branch.
            default:
                int index2 = num.intValue();
                CTOMathArgImpl mathArg = (CTOMathArgImpl) xmlComplexContentImpl;
                mathArg.removeFldSimple(index2);
                break;
        }
    }
}
