/*
 * Adapts an XML bean call that takes an index into a Function. Kind 0 inserts a new bar chart
 * series, and any other kind reads a tab element.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTBar3DChartImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTRImpl;

public final class XmlFunctionAdapter5 implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlFunctionAdapter5(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object obj) {
        // A target that is not the class its kind expects throws ClassCastException, and a null
        // Integer throws when it is unboxed in the second case.
        switch (this.kind) {
            case 0:
                return ((CTBar3DChartImpl) this.target).insertNewSer((Integer) obj);
            default:
                return ((CTRImpl) this.target).getTabArray(((Integer) obj).intValue());
        }
    }
}
