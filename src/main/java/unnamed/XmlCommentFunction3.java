/*
 * Integer-indexed Function over an XMLBeans element, with kind choosing the call. Kind 0 calls
 * insertNewCommentRangeEnd at the index on a CTOMathArgImpl target, and any other kind calls
 * getCommentReferenceArray at the index on a CTRImpl target. The target must match the kind, or
 * the cast fails.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathArgImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRImpl;

public final class XmlCommentFunction3 implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlCommentFunction3(XmlComplexContentImpl xmlComplexContentImpl, int kind) {
        this.kind = kind;
        this.target = xmlComplexContentImpl;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ((CTOMathArgImpl) this.target).insertNewCommentRangeEnd(((Integer) obj).intValue());
            // Every kind other than 0 lands here, including unexpected values.
            default:
                return ((CTRImpl) this.target).getCommentReferenceArray(((Integer) obj).intValue());
        }
    }
}
