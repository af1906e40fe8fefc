/*
 * Applies one of three XMLBeans element operations to an Integer index, chosen by kind: 0 reads an
 * alpha-replace array element of a CTBlipImpl, 1 reads a proof-error element of a CTOMathArgImpl,
 * and any other kind inserts a new gray element into a CTSchemeColorImpl.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTBlipImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSchemeColorImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathArgImpl;

public final class XmlArrayGetter13 implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlArrayGetter13(XmlComplexContentImpl xmlComplexContentImpl, int kind) {
        this.kind = kind;
        this.target = xmlComplexContentImpl;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                // The target must be the class that kind expects, or the cast throws
                // ClassCastException; a null Integer fails on unboxing.
                return ((CTBlipImpl) this.target).getAlphaReplArray(((Integer) obj).intValue());
            case 1:
                return ((CTOMathArgImpl) this.target).getProofErrArray(((Integer) obj).intValue());
            default:
                return ((CTSchemeColorImpl) this.target).insertNewGray((Integer) obj);
        }
    }
}
