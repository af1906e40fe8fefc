/*
 * Index-taking function bound to one XML bean. Kind 0 reads the bdo element at the given index of
 * a paragraph, and any other kind inserts a new series at that index in a radar chart.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTRadarChartImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTPImpl;

public final class XmlBdoAccessor implements Function {
    public final int kind;
    public final XmlComplexContentImpl impl;

    public XmlBdoAccessor(XmlComplexContentImpl impl, int kind) {
        this.kind = kind;
        this.impl = impl;
    }

    @Override
    public final Object apply(Object object) {
        int i = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.impl;
        Integer num = (Integer) object;
        switch (i) {
            case 0:
                // impl must be of the class that the kind expects, or the cast throws
                // ClassCastException.
                return ((CTPImpl) xmlComplexContentImpl).getBdoArray(num.intValue());
            default:
                return ((CTRadarChartImpl) xmlComplexContentImpl).insertNewSer(num.intValue());
        }
    }
}
