/*
 * Adapts one of two XML bean setters to a BiConsumer of (index, value). Kind 0 sets an entry of a
 * CTBdoContentRunImpl's custom XML delete-range-end array, and any other kind sets an entry of a
 * CTScatterChartImpl's axis id array.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTUnsignedInt;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTScatterChartImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTMarkup;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBdoContentRunImpl;

public final class XmlSetterConsumer4 implements BiConsumer {
    public final XmlComplexContentImpl target;
    public final int kind;

    /**
     * The target must be the class that kind selects, or accept fails with ClassCastException; the
     * first argument is unboxed as the Integer index.
     */
    public XmlSetterConsumer4(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((CTBdoContentRunImpl) this.target).setCustomXmlDelRangeEndArray(((Integer) obj).intValue(), (CTMarkup) obj2);
                break;
            default:
                ((CTScatterChartImpl) this.target).setAxIdArray(((Integer) obj).intValue(), (CTUnsignedInt) obj2);
                break;
        }
    }
}
