/*
 * Function that maps an Integer index to an array element, chosen by variant. Variant 0 reads the
 * held CTPlotAreaImpl's serAx array, and any other variant reads the CTRunTrackChangeImpl's rad
 * array.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTPlotAreaImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRunTrackChangeImpl;

public final class XmlArrayAccessor4 implements Function {
    public final int variant;
    public final XmlComplexContentImpl impl;

    public XmlArrayAccessor4(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.variant = i;
        this.impl = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.variant) {
            case 0:
                // A null argument throws NullPointerException on unboxing, and the held impl must
                // match the variant or the cast fails.
                return ((CTPlotAreaImpl) this.impl).getSerAxArray(((Integer) obj).intValue());
            default:
                return ((CTRunTrackChangeImpl) this.impl).getRadArray(((Integer) obj).intValue());
        }
    }
}
