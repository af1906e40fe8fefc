/*
 * Adapts one XML bean's insertNew call to java.util.function.Function, taking the insertion index
 * as an Integer and returning the new child element.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTRectImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.docPropsVTypes.impl.CTVectorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentRunImpl;

/* Inserts a new child at the given index; kind picks the element type. */
public final class InsertFunction5 implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public InsertFunction5(XmlComplexContentImpl impl, int i) {
        this.kind = i;
        this.target = impl;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        int kind = this.kind;
        XmlComplexContentImpl impl = this.target;
        // Kind 0 expects a CTRectImpl, 1 a CTSdtContentRunImpl, and any other value a
        // CTVectorImpl. A target of another type or a non-Integer argument throws
        // ClassCastException.
        switch (kind) {
            case 0:
                return ((CTRectImpl) impl).insertNewWrap(((Integer) obj).intValue());
            case 1:
                return ((CTSdtContentRunImpl) impl).insertNewOMath(((Integer) obj).intValue());
            default:
                return ((CTVectorImpl) impl).insertNewDate(((Integer) obj).intValue());
        }
    }
}
