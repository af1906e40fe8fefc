/*
 * Function that inserts a new child at the Integer position p0. Kind 0 adds series lines to an
 * of-pie chart, and any other kind adds a wBefore to table row properties.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTOfPieChartImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTrPrBaseImpl;

public final class PieLinesOrWBeforeInserter implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public PieLinesOrWBeforeInserter(XmlComplexContentImpl xmlObject, int i) {
        this.kind = i;
        this.target = xmlObject;
    }

    @Override
    public final Object apply(Object p0) {
        // Returns the inserted element, and a target that does not match its kind throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return ((CTOfPieChartImpl) this.target).insertNewSerLines((Integer) p0);
            default:
                return ((CTTrPrBaseImpl) this.target).insertNewWBefore((Integer) p0);
        }
    }
}
