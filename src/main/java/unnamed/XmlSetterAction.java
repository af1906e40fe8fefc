/*
 * Index-and-value BiConsumer whose kind picks the XMLBeans setter. Kind 0 calls
 * setCustomXmlMoveFromRangeStartArray on a CTBdoContentRunImpl with a CTTrackChange. Any other
 * kind calls setAlphaOffArray on a CTSchemeColorImpl with a CTFixedPercentage.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.CTFixedPercentage;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSchemeColorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTrackChange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBdoContentRunImpl;

public final class XmlSetterAction implements BiConsumer {
    public final int kind;
    /**
     * The target's class must match kind; otherwise accept throws ClassCastException.
     */
    public final XmlComplexContentImpl target;

    public XmlSetterAction(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object index, Object value) {
        // The index is unboxed from Integer, so a null index throws NullPointerException.
        int i = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        switch (i) {
            case 0:
                ((CTBdoContentRunImpl) xmlComplexContentImpl).setCustomXmlMoveFromRangeStartArray(
                        ((Integer) index).intValue(), (CTTrackChange) value);
                break;
            default:
                ((CTSchemeColorImpl) xmlComplexContentImpl).setAlphaOffArray(
                        ((Integer) index).intValue(), (CTFixedPercentage) value);
                break;
        }
    }
}
