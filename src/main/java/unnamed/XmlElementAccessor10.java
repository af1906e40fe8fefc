/*
 * Index-taking function bound to one XML bean, where the kind picks the operation. Kind 0 inserts
 * a new control, 1 inserts a bookmark start in a hyperlink, 2 reads a pie chart from a plot area,
 * and any other kind reads an ins element from a run track change.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTPlotAreaImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTControlsImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTHyperlinkImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRunTrackChangeImpl;

public final class XmlElementAccessor10 implements Function {
    public final int kind;
    public final XmlComplexContentImpl impl;

    public XmlElementAccessor10(XmlComplexContentImpl impl, int kind) {
        this.kind = kind;
        this.impl = impl;
    }

    @Override
    public final Object apply(Object object) {
        int i = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.impl;
        // The argument is unboxed, so a null index throws NullPointerException. impl must also
        // match the class that the kind expects.
        Integer num = (Integer) object;
        switch (i) {
            case 0:
                return ((CTControlsImpl) xmlComplexContentImpl).insertNewControl(num.intValue());
            case 1:
                return ((CTHyperlinkImpl) xmlComplexContentImpl).insertNewBookmarkStart(num.intValue());
            case 2:
                return ((CTPlotAreaImpl) xmlComplexContentImpl).getPieChartArray(num.intValue());
            default:
                return ((CTRunTrackChangeImpl) xmlComplexContentImpl).getInsArray(num.intValue());
        }
    }
}
