/*
 * Adapts one of two XMLBeans array setters to a BiConsumer that takes an Integer index and an
 * element, chosen by kind. Kind 0 replaces the lum element at the index of a CTPresetColorImpl
 * target with a CTPercentage; any other kind replaces the moveFromRangeEnd element at the index of
 * a CTSmartTagRunImpl target with a CTMarkupRange. A target or argument of the wrong class throws
 * ClassCastException.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.CTPercentage;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTPresetColorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTMarkupRange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSmartTagRunImpl;

public final class XmlRangeConsumer implements BiConsumer {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlRangeConsumer(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        int i = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        switch (i) {
            case 0:
                ((CTPresetColorImpl) xmlComplexContentImpl).setLumArray(((Integer) obj).intValue(), (CTPercentage) obj2);
                break;
            default:
                ((CTSmartTagRunImpl) xmlComplexContentImpl).setMoveFromRangeEndArray(((Integer) obj).intValue(), (CTMarkupRange) obj2);
                break;
        }
    }
}
