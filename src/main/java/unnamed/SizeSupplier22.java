/*
 * Supplies the current length of an XMLBeans array on a target fixed at construction, boxed as an
 * Integer.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSchemeColorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBdoContentRunImpl;

public final class SizeSupplier22 implements Supplier {
    public final int kind;

    public final XmlComplexContentImpl target;

    public SizeSupplier22(XmlComplexContentImpl xmlComplexContentImpl, int xmlKind) {
        this.kind = xmlKind;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final Object get() {
        int xmlSize;
        // Kind 0 reads the bookmark-end array of a CTBdoContentRunImpl. Any other kind reads the
        // hue-offset array of a CTSchemeColorImpl, and a target of the wrong type fails the cast.
        switch (kind) {
            case 0 -> xmlSize = ((CTBdoContentRunImpl) target).sizeOfBookmarkEndArray();
            default -> xmlSize = ((CTSchemeColorImpl) target).sizeOfHueOffArray();
        }
        return xmlSize;
    }

}
