/*
 * A Function over an Integer index whose call depends on kind. Kind 0 reads a moveFromRangeEnd
 * element from a CTOMathImpl, and kind 1 inserts a new permEnd into a CTTcImpl. Any other kind
 * inserts an attribute group into a ComplexTypeImpl. The target must have the class its kind
 * expects, or the cast throws ClassCastException.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.ComplexTypeImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTcImpl;

public final class XmlElementFunction6 implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlElementFunction6(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        int i = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        switch (i) {
            case 0:
                return ((CTOMathImpl) xmlComplexContentImpl).getMoveFromRangeEndArray(((Integer) obj).intValue());
            case 1:
                return ((CTTcImpl) xmlComplexContentImpl).insertNewPermEnd(((Integer) obj).intValue());
            // Every kind other than 0 and 1 lands here, not just 2.
            default:
                return ((ComplexTypeImpl) xmlComplexContentImpl).insertNewAttributeGroup(((Integer) obj).intValue());
        }
    }
}
