/*
 * Packages an index-based array write on a bound bean as a BiConsumer. accept unboxes the first
 * argument as the Integer index and casts the second to the element type the chosen branch
 * requires.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTChartLines;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTOfPieChartImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTblWidth;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTrPrBaseImpl;

// Stores an element at an index in an array of the bound XML bean; kind picks which array.
public final class IndexedSetterConsumer implements BiConsumer {
    public final int kind;
    public final XmlComplexContentImpl target;

    public IndexedSetterConsumer(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object arg1, Object arg2) {
        int kind = this.kind;
        XmlComplexContentImpl t = this.target;
        switch (kind) {
            case 0:
                ((CTOfPieChartImpl) t).setSerLinesArray((Integer) arg1, (CTChartLines) arg2);
                return;
            default:
                ((CTTrPrBaseImpl) t).setWBeforeArray((Integer) arg1, (CTTblWidth) arg2);
        }
    }
}
