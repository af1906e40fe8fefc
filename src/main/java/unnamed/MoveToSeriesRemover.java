/*
 * Index-based remover for two XML element types: variant 0 removes the move-to element at the
 * given position inside a bidirectional content run, and any other variant removes the series at
 * that position of a scatter chart.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTScatterChartImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBdoContentRunImpl;

public final class MoveToSeriesRemover implements Consumer {
    public final int variant;
    public final XmlComplexContentImpl target;

    public MoveToSeriesRemover(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.variant = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final void accept(Object obj) {
        // Only variant 0 is special-cased; every other value takes the scatter-chart path, and the
        // boxed Integer must not be null.
        switch (this.variant) {
            case 0:
                ((CTBdoContentRunImpl) this.target).removeMoveTo(((Integer) obj).intValue());
                return;
            default:
                ((CTScatterChartImpl) this.target).removeSer(((Integer) obj).intValue());
                return;
        }
    }
}
