/*
 * Adapts one of three XML bean calls into a Function that takes an Integer, with kind choosing
 * which call.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSRgbColorImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSystemColorImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTRImpl;

public final class XmlElementGetter implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlElementGetter(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object obj) {
        // The target must be the class its kind expects, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                // Passes the boxed Integer in order to insert a new element rather than read one.
                return ((CTRImpl) this.target).insertNewEndnoteRef((Integer) obj);
            case 1:
                // Unboxing throws on a null argument.
                return ((CTSRgbColorImpl) this.target).getRedModArray(((Integer) obj).intValue());
            default:
                return ((CTSystemColorImpl) this.target).getBlueModArray(((Integer) obj).intValue());
        }
    }
}
