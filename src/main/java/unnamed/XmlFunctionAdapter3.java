/*
 * Function whose kind chooses the operation. Kind 0 inserts a new proofErr into a
 * CTBdoContentRunImpl, and kind 1 reads the fraction at the index from a CTOMathArgImpl. Any other
 * kind inserts a gamma element into a CTScRgbColorImpl. If the kind and the target type do not
 * match, the cast throws ClassCastException, and a null Integer index throws when unboxed.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTScRgbColorImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathArgImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBdoContentRunImpl;

public final class XmlFunctionAdapter3 implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlFunctionAdapter3(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        int i = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        switch (i) {
            case 0:
                return ((CTBdoContentRunImpl) xmlComplexContentImpl).insertNewProofErr(((Integer) obj).intValue());
            case 1:
                return ((CTOMathArgImpl) xmlComplexContentImpl).getFArray(((Integer) obj).intValue());
            default:
                return ((CTScRgbColorImpl) xmlComplexContentImpl).insertNewGamma(((Integer) obj).intValue());
        }
    }
}
