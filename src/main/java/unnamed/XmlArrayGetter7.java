/*
 * Function that returns an element of one of two XML bean arrays by index. Kind 0 reads bar charts
 * from a plot area; any other kind reads deletions from a tracked-change run.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTPlotAreaImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRunTrackChangeImpl;

public final class XmlArrayGetter7 implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlArrayGetter7(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override // java.util.function.Function
    public final Object apply(Object i) {
        int i2 = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        switch (i2) {
            case 0:
                // The argument must be a non-null Integer, and a target of the wrong type throws
                // ClassCastException.
                return ((CTPlotAreaImpl) xmlComplexContentImpl).getBarChartArray(((Integer) i).intValue());
            default:
                return ((CTRunTrackChangeImpl) xmlComplexContentImpl).getDelArray(((Integer) i).intValue());
        }
    }
}
