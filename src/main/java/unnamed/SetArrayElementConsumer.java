package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTPieChart;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTPlotAreaImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRunTrackChange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRunTrackChangeImpl;

/**
 * Adapts one XML bean to a BiConsumer of an Integer index and a replacement element, with kind
 * picking the array setter. Kind 0 sets a pie chart in a plot area, and other kinds set an
 * insertion run track change in a run track change.
 */
public final class SetArrayElementConsumer
        implements BiConsumer {
    public final int kind;
    public final XmlComplexContentImpl target;

    public SetArrayElementConsumer(XmlComplexContentImpl xmlComplexContentImpl, int n) {
        this.kind = n;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final void accept(Object object, Object object2) {
        int n = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        switch (n) {
            default: {
                CTRunTrackChange cTRunTrackChange = (CTRunTrackChange) object2;
                ((CTRunTrackChangeImpl) xmlComplexContentImpl).setInsArray(((Integer) object).intValue(), cTRunTrackChange);
                return;
            }
            // Case 0 has no body, so control leaves the switch and reaches the pie chart setter;
            // there the second argument must be a CTPieChart.
            case 0: 
        }
        CTPieChart cTPieChart = (CTPieChart) object2;
        ((CTPlotAreaImpl) xmlComplexContentImpl).setPieChartArray(((Integer) object).intValue(), cTPieChart);
    }
}
