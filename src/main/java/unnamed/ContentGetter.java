/*
 * Exposes one of two indexed XmlBeans getters as a Function chosen by kind: 0 reads a path element
 * from a CTRectImpl, and any other value reads an i1 element from a CTVectorImpl. The Integer
 * argument is the index; target must be of the class matching kind, or the cast fails.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTRectImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.docPropsVTypes.impl.CTVectorImpl;

public final class ContentGetter implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public ContentGetter(XmlComplexContentImpl impl, int i) {
        this.kind = i;
        this.target = impl;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ((CTRectImpl) this.target).getPathArray(((Integer) obj).intValue());
            default:
                return ((CTVectorImpl) this.target).xgetI1Array(((Integer) obj).intValue());
        }
    }
}
