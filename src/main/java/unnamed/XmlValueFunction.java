/*
 * Maps an Integer index to an XML bean element, with kind choosing the call. 0 gets a CTFontImpl
 * family entry, 1 inserts a new pie-chart series, 2 inserts a new table-row hidden element, and
 * any other value gets an ExtensionconfigImpl interface entry.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.impl.xb.xmlconfig.impl.ExtensionconfigImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTOfPieChartImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTFontImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTrPrBaseImpl;

public final class XmlValueFunction implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlValueFunction(XmlComplexContentImpl xmlComplexContentImpl, int i)
    {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // The target must be of the class that matches kind, or the cast throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return ((CTFontImpl) this.target).getFamilyArray(((Integer) obj).intValue());
            case 1:
                return ((CTOfPieChartImpl) this.target).insertNewSer(((Integer) obj).intValue());
            case 2:
                return ((CTTrPrBaseImpl) this.target).insertNewHidden(((Integer) obj).intValue());
            // Every kind outside 0 to 2 falls here, negative values included, for example 3 or -1.
            default:
                return ((ExtensionconfigImpl) this.target).getInterfaceArray(((Integer) obj).intValue());
        }
    }
}
