/*
 * Function whose action is chosen by kind. Kind 0 gets an indexed custom-XML insertion range start
 * from a bidi content run, and kind 1 inserts a new D element into a math argument at the given
 * position. Any other kind gets an indexed alpha-offset element from a system color.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSystemColorImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathArgImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBdoContentRunImpl;

public final class XmlGetterFunction16 implements Function {
    public final int kind;
    /**
     * target must be the XMLBeans type that kind selects, or apply throws ClassCastException.
     */
    public final XmlComplexContentImpl target;

    public XmlGetterFunction16(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                // The argument is an Integer index, and unboxing null throws NullPointerException.
                return ((CTBdoContentRunImpl) this.target).getCustomXmlInsRangeStartArray(((Integer) obj).intValue());
            case 1:
                return ((CTOMathArgImpl) this.target).insertNewD((Integer) obj);
            // Every kind other than 0 or 1 falls through to the system-color branch.
            default:
                return ((CTSystemColorImpl) this.target).getAlphaOffArray(((Integer) obj).intValue());
        }
    }
}
