/*
 * Function from an Integer index to an element of one of two XMLBeans objects. When kind is 0 it
 * returns the indexed bookmarkEnd of a CTBdoContentRunImpl. Any other kind returns the indexed
 * hueOff of a CTSchemeColorImpl.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSchemeColorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBdoContentRunImpl;

public final class IndexedArrayFunction implements Function {
    // Selects which target type and accessor apply() uses.
    public final int kind;
    /**
     * Its runtime type must match kind, or the cast in apply() throws ClassCastException.
     */
    public final XmlComplexContentImpl target;

    public IndexedArrayFunction(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object input) {
        int kind = this.kind;
        XmlComplexContentImpl target = this.target;
        switch (kind) {
            case 0:
                // A null input throws NullPointerException when it is unboxed; bounds are left to
                // the XMLBeans getter.
                int index = (Integer) input;
                CTBdoContentRunImpl run = (CTBdoContentRunImpl) target;
                return run.getBookmarkEndArray(index);
            default:
                index = (Integer) input;
                CTSchemeColorImpl schemeColor = (CTSchemeColorImpl) target;
                return schemeColor.getHueOffArray(index);
        }
    }

}
