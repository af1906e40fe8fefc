/*
 * A single Function class serves four XML bean array operations, choosing one by the kind fixed at
 * construction. Each call casts target to the bean type for that kind and passes the Integer
 * argument as the index.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;
import com.microsoft.schemas.vml.impl.CTGroupImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.docPropsVTypes.impl.CTVectorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentRunImpl;

public final class XmlArrayFunction6 implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlArrayFunction6(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override // java.util.function.Function
    public final Object apply(Object t) {
        int i = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        // Any kind other than 0, 1 or 2 reaches the default branch. A target of the wrong type
        // throws ClassCastException.
        switch (i) {
            case 0:
                return ((CTClientDataImpl) xmlComplexContentImpl).xgetIncArray(((Integer) t).intValue());
            case 1:
                // Kind 1 passes the Integer still boxed, while the other kinds unbox it, so in
                // those kinds a null argument throws NullPointerException.
                return ((CTGroupImpl) xmlComplexContentImpl).insertNewTextbox((Integer) t);
            case 2:
                return ((CTSdtContentRunImpl) xmlComplexContentImpl).insertNewMoveFrom(((Integer) t).intValue());
            default:
                return ((CTVectorImpl) xmlComplexContentImpl).getUi4Array(((Integer) t).intValue());
        }
    }
}
