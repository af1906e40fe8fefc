/*
 * BiConsumer that replaces an indexed element of an OOXML array: classId 0 sets an entry in a
 * comments part, and any other value sets a scatter chart in a plot area.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTScatterChart;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTPlotAreaImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTComment;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCommentsImpl;

public final class ChartXmlSetter implements BiConsumer {
    public final int classId;

    public ChartXmlSetter(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.classId = i;
        this.impl = xmlComplexContentImpl;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // obj is unboxed as the index, so null throws NullPointerException; impl and obj2 must
        // match the chosen case.
        int i = this.classId;
        XmlComplexContentImpl xmlComplexContentImpl = this.impl;
        switch (i) {
            case 0:
                ((CTCommentsImpl) xmlComplexContentImpl).setCommentArray(((Integer) obj).intValue(), (CTComment) obj2);
                return;
            default:
                ((CTPlotAreaImpl) xmlComplexContentImpl).setScatterChartArray(((Integer) obj).intValue(), (CTScatterChart) obj2);
                return;
        }
    }

    /**
     * Target element, set once by the constructor; its type must match classId.
     */
    public final XmlComplexContentImpl impl;
}
