/*
 * One Function class that serves four XML bean operations, chosen by the switch value given at
 * construction. The wrapped content must have the type its case casts to. Cases 0 and 1 return an
 * array element at the given index, case 2 inserts a new map at that index, and any other value
 * inserts a new DayLong element.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTBar3DChartImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTMapInfoImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTDirContentRunImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRImpl;

public final class XmlFunctionAdapter4 implements Function {
    public final int switch_field;
    public final XmlComplexContentImpl xmlContent;

    public XmlFunctionAdapter4(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.switch_field = i;
        this.xmlContent = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object obj) {
        // Any value other than 0, 1 or 2, negatives included, falls through to the DayLong insert.
        switch (this.switch_field) {
            case 0:
                // intValue unboxes the index, so a null argument fails here and in case 1.
                return ((CTBar3DChartImpl) this.xmlContent).getAxIdArray(((Integer) obj).intValue());
            case 1:
                return ((CTDirContentRunImpl) this.xmlContent).getDelArray(((Integer) obj).intValue());
            case 2:
                return ((CTMapInfoImpl) this.xmlContent).insertNewMap((Integer) obj);
            default:
                return ((CTRImpl) this.xmlContent).insertNewDayLong((Integer) obj);
        }
    }
}
