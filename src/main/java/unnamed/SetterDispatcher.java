/*
 * Adapts an indexed XML bean setter to a two-argument consumer taking an Integer index and an
 * element. Kind 0 sets a CTTrackChange in the custom XML insertion range start array of a custom
 * XML run. Any other kind sets a CTLineSer in the series array of a 3D line chart.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTLineSer;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTLine3DChartImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTrackChange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCustomXmlRunImpl;

public final class SetterDispatcher implements BiConsumer {
    public final int kind;

    public final XmlComplexContentImpl target;

    public SetterDispatcher(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        // target must match kind, or the cast fails on each accept.
        switch (this.kind) {
            case 0:
                ((CTCustomXmlRunImpl) this.target).setCustomXmlInsRangeStartArray(((Integer) obj).intValue(), (CTTrackChange) obj2);
                break;
            default:
                ((CTLine3DChartImpl) this.target).setSerArray(((Integer) obj).intValue(), (CTLineSer) obj2);
                break;
        }
    }
}
