/*
 * Index-and-value setter for one of two element types, chosen by kind. Kind 0 replaces an sz
 * measure in a CTParaRPrOriginalImpl, and any other kind replaces a move-to range start in a
 * CTRowImpl.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTHpsMeasure;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTMoveBookmark;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTParaRPrOriginalImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRowImpl;

public final class XmlPropertySetter implements BiConsumer {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlPropertySetter(XmlComplexContentImpl target2, int kind2) {
        this.kind = kind2;
        this.target = target2;
    }

    @Override
    public final void accept(Object i, Object value) {
        // Example: kind 0 with (0, measure) replaces the first sz entry. The target must be the
        // case's implementation type and the value its element type, or the casts throw
        // ClassCastException.
        switch (this.kind) {
            case 0:
                ((CTParaRPrOriginalImpl) this.target).setSzArray(((Integer) i).intValue(), (CTHpsMeasure) value);
                return;
            default:
                ((CTRowImpl) this.target).setMoveToRangeStartArray(((Integer) i).intValue(), (CTMoveBookmark) value);
                return;
        }
    }
}
