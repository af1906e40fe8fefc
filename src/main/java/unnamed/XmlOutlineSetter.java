/*
 * A BiConsumer that replaces an indexed entry in an XmlBeans element array, chosen by kind: 0 sets
 * an outline entry on run properties, and any other kind sets a custom-XML move-from range start
 * on a table cell. The first argument is unboxed as the index and the second cast to the item
 * type.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTOnOff;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTrackChange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRPrImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTcImpl;

public final class XmlOutlineSetter implements BiConsumer {
    /**
     * Casts throw ClassCastException when target or value does not fit this kind.
     */
    public final int kind;

    public final XmlComplexContentImpl target;

    public XmlOutlineSetter(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }


    @Override
    public final void accept(Object index, Object value) {
        int kind = this.kind;
        XmlComplexContentImpl target = this.target;
        switch (kind) {
            case 0:
                ((CTRPrImpl) target).setOutlineArray(((Integer) index).intValue(), (CTOnOff) value);
                return;
            default:
                ((CTTcImpl) target).setCustomXmlMoveFromRangeStartArray(((Integer) index).intValue(), (CTTrackChange) value);
                return;
        }
    }


}
