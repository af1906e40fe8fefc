/*
 * Turns an Integer index into an XML child operation on the held bean, chosen by variant. Variant
 * 0 reads the sym element at that index from a CTRImpl, and variant 1 reads the alphaMod element
 * from a CTScRgbColorImpl. Any other variant inserts a new comp element on a CTSystemColorImpl.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTScRgbColorImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSystemColorImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTRImpl;

public final class XmlGetterAdapter3 implements Function {
    public final int variant;
    public final XmlComplexContentImpl target;

    public XmlGetterAdapter3(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.variant = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object obj) {
        Object sym;
        // The target must be the class that matches the variant, or the cast throws
        // ClassCastException.
        switch (this.variant) {
            case 0:
                sym = ((CTRImpl) this.target).getSymArray(((Integer) obj).intValue());
                break;
            case 1:
                sym = ((CTScRgbColorImpl) this.target).getAlphaModArray(((Integer) obj).intValue());
                break;
            default:
                // Unlike the getters, this branch passes the boxed Integer on as it is.
                sym = ((CTSystemColorImpl) this.target).insertNewComp((Integer) obj);
                break;
        }
        return sym;
    }
}
