/*
 * Index-taking Function over an XmlBeans element, where kind chooses the call. Kind 0 inserts a
 * new move-to range start into a CTSdtContentRunImpl, kind 1 reads a variant from a CTVectorImpl,
 * and any other kind reads an all group from a RealGroupImpl. The argument is unboxed as the
 * index.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.RealGroupImpl;
import org.openxmlformats.schemas.officeDocument.x2006.docPropsVTypes.impl.CTVectorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentRunImpl;

public final class XmlGroupAccessor implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlGroupAccessor(XmlComplexContentImpl obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object apply(Object index) {
        // A target of the wrong type for its kind throws ClassCastException, and a null index
        // throws NullPointerException.
        switch (this.kind) {
            case 0:
                return ((CTSdtContentRunImpl) this.target).insertNewMoveToRangeStart(((Integer) index).intValue());
            case 1:
                return ((CTVectorImpl) this.target).getVariantArray(((Integer) index).intValue());
            default:
                return ((RealGroupImpl) this.target).getAllArray(((Integer) index).intValue());
        }
    }
}
