/*
 * BiConsumer that stores a value at an Integer index in an XMLBeans element chosen by selector.
 * Selector 0 sets an OMath entry of a header or footer, and any other selector sets a bookmark-end
 * range of a table row.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.CTOMath;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTMarkupRange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTHdrFtrImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRowImpl;

public final class XmlIndexedSetter implements BiConsumer {
    public final XmlComplexContentImpl target;
    public final int selector;

    public XmlIndexedSetter(XmlComplexContentImpl target, int selector) {
        this.selector  = selector;
        this.target = target;
    }

    @Override
    public final void accept(Object intObject, Object value) {
        XmlComplexContentImpl impl = target;

        // Both the target and value casts must match the chosen branch, or ClassCastException is
        // thrown; a null index fails when unboxed.
        switch (selector) {
            case 0:
                ((CTHdrFtrImpl) impl).setOMathArray((Integer) intObject, (CTOMath) value);
                break;
            default:
                ((CTRowImpl) impl).setBookmarkEndArray((Integer) intObject, ((CTMarkupRange) value));
        }
    }
}
