/*
 * Supplies a child count of an XMLBeans element as a boxed Integer, with a kind code choosing
 * which count to take.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTOfPieChartImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTrPrBaseImpl;

public final class SizeSupplier8 implements Supplier {
    public final int kind;
    public final XmlComplexContentImpl target;

    public SizeSupplier8(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object get() {
        int count;
        // kind 0 counts the series of a pie-of-pie chart element. Any other value counts the
        // hidden entries of a table-row property element. A target of the wrong class makes the
        // cast throw.
        switch (kind) {
            case 0:
                count = ((CTOfPieChartImpl) target).sizeOfSerArray();
                break;
            default:
                count = ((CTTrPrBaseImpl) target).sizeOfHiddenArray();
                break;
        }
        return count;
    }
}
