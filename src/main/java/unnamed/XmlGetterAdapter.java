/*
 * A Function whose index picks one element operation on the wrapped impl, using the Integer
 * argument as the position. Index 0 reads a math paragraph, 1 inserts a new function element, 2
 * reads a blue component, and any other value reads a green component.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTScRgbColorImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSystemColorImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathArgImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBdoContentRunImpl;

public final class XmlGetterAdapter implements Function {
    public final int index;
    public final XmlComplexContentImpl impl;

    public XmlGetterAdapter(final XmlComplexContentImpl impl, final int index) {
        this.index = index;
        this.impl = impl;
    }

    @Override
    public final Object apply(final Object value) {
        final int n = this.index;
        XmlComplexContentImpl xmlComplexContentImpl = this.impl;
        // The index fixed at construction must match impl's actual class, or the cast throws
        // ClassCastException. Negative indexes fall to the green branch, and a null argument
        // throws on unboxing.
        switch (n) {
            case 0:
                return ((CTBdoContentRunImpl) xmlComplexContentImpl).getOMathParaArray(((Integer) value).intValue());
            case 1:
                return ((CTOMathArgImpl) xmlComplexContentImpl).insertNewFunc((Integer) value);
            case 2:
                return ((CTScRgbColorImpl) xmlComplexContentImpl).getBlueArray(((Integer) value).intValue());
            default:
                return ((CTSystemColorImpl) xmlComplexContentImpl).getGreenArray(((Integer) value).intValue());
        }
    }
}
