/*
 * Adapts two XmlBeans accessors to a Function chosen by classId. Id 0 returns the axis-id element
 * at the given index of an area 3D chart. Any other id calls insertNewHue with the argument on an
 * sRGB color and returns its result.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTArea3DChartImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSRgbColorImpl;

public final class XmlElementFunction11 implements Function {

    public final int classId;
    public final XmlComplexContentImpl target;

    public XmlElementFunction11(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.classId = i;
        this.target = xmlComplexContentImpl;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        int i = this.classId;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        switch (i) {
            case 0:
                return ((CTArea3DChartImpl) xmlComplexContentImpl).getAxIdArray(((Integer) obj).intValue());
            default:
                // Here the argument is passed on as a boxed Integer, while the other branch
                // unboxes it to an int.
                return ((CTSRgbColorImpl) xmlComplexContentImpl).insertNewHue((Integer) obj);
        }
    }
}
