/*
 * Replaces an indexed child element of the held bean. Variant 0 sets a data point on a
 * CTBarSerImpl, and any other variant sets a lumOff percentage on a CTScRgbColorImpl.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTDPt;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTBarSerImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.CTPercentage;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTScRgbColorImpl;

public final class XmlSetterAdapter2 implements BiConsumer {
    public final int variant;
    public final XmlComplexContentImpl target;

    public XmlSetterAdapter2(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.variant = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        int index;
        // The first argument is the Integer index and the second is the new value. A target or
        // value of the wrong type for the variant throws ClassCastException.
        switch (this.variant) {
            case 0:
                CTBarSerImpl cTBarSerImpl = (CTBarSerImpl) this.target;
                index = ((Integer) obj).intValue();
                cTBarSerImpl.setDPtArray(index, (CTDPt) obj2);
                break;
            default:
                CTScRgbColorImpl cTScRgbColorImpl = (CTScRgbColorImpl) this.target;
                index = ((Integer) obj).intValue();
                cTScRgbColorImpl.setLumOffArray(index, (CTPercentage) obj2);
                break;
        }
    }
}
