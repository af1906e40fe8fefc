/*
 * Function adapter over one typed XMLBeans object, chosen by kind. Kind 0 reads a formulas element
 * of a CTGroupImpl at the index, kind 1 reads a page field of a CTPageFieldsImpl, and any other
 * kind inserts a new path into a CTRoundRectImpl at the index.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTGroupImpl;
import com.microsoft.schemas.vml.impl.CTRoundRectImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPageFieldsImpl;

public final class XmlArrayAccessor2 implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlArrayAccessor2(XmlComplexContentImpl obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object apply(Object index) {
        int i = this.kind;
        XmlComplexContentImpl obj = this.target;
        switch (i) {
            case 0:
                // The index must be a non-null Integer, since unboxing null throws
                // NullPointerException; a target of the wrong type throws ClassCastException.
                int idx = ((Integer) index).intValue();
                CTGroupImpl ctGroupImpl = (CTGroupImpl) obj;

                return ctGroupImpl.getFormulasArray(idx);
            case 1:
                int idx2 = ((Integer) index).intValue();
                CTPageFieldsImpl ctPageFieldsImpl = (CTPageFieldsImpl) obj;

                return ctPageFieldsImpl.getPageFieldArray(idx2);
            default:
                CTRoundRectImpl roundRect = (CTRoundRectImpl) obj;

                return roundRect.insertNewPath((Integer) index);
        }
    }
}
