/*
 * Integer-indexed Function over an XMLBeans element, with kind choosing the call. Kind 0 calls
 * insertNewObject at the index on the math CTRImpl, and any other kind calls getLumOffArray on a
 * CTSchemeColorImpl. The target's class must match the kind, or the cast fails.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSchemeColorImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTRImpl;

public final class XmlObjectFunction2 implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlObjectFunction2(XmlComplexContentImpl xmlComplexContentImpl, int kind) {
        this.kind = kind;
        this.target = xmlComplexContentImpl;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ((CTRImpl) this.target).insertNewObject(((Integer) obj).intValue());
            // Every kind other than 0 lands here, including unexpected values.
            default:
                return ((CTSchemeColorImpl) this.target).getLumOffArray(((Integer) obj).intValue());
        }
    }
}
