/*
 * A BiConsumer that writes an XML element into an indexed array slot of a target. switchingField
 * picks which target type and setter are used.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.CTDuotoneEffect;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTEffectContainerImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTBooleanProperty;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRPrEltImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTrackChange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBodyImpl;

public final class XmlArrayInserter implements BiConsumer {
    public final int switchingField;
    public final XmlComplexContentImpl target;

    public XmlArrayInserter(XmlComplexContentImpl target, int switchingField) {
        this.switchingField = switchingField;
        this.target = target;
    }

    @Override
    public final void accept(Object obj, Object t) {
        int switchingField = this.switchingField;
        XmlComplexContentImpl target = this.target;
        // Case 0 sets a body's custom XML deletion-range start, case 1 a duotone effect, and any
        // other value an extend property. For example, field 1 with accept(2, effect) calls
        // setDuotoneArray(2, effect). The target must match the chosen case, and the first
        // argument must be an Integer index, or the casts throw ClassCastException.
        switch (switchingField) {
            case 0:
                ((CTBodyImpl) target).setCustomXmlDelRangeStartArray(((Integer) obj).intValue(), (CTTrackChange) t);
                return;
            case 1:
                ((CTEffectContainerImpl) target).setDuotoneArray(((Integer) obj).intValue(), (CTDuotoneEffect) t);
                return;
            default:
                ((CTRPrEltImpl) target).setExtendArray(((Integer) obj).intValue(), (CTBooleanProperty) t);
                return;
        }
    }
}
