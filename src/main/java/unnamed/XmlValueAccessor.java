/*
 * Function adapter over an XmlBeans node in which kind selects one indexed call and the Integer
 * argument is the index. Kind 0 inserts a new bar chart series, 1 inserts a custom XML delete
 * range end in a run, 2 reads a number format, and any other kind reads a hue modulation entry.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTBarChartImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSystemColorImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTNumFmtsImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTDirContentRunImpl;

public final class XmlValueAccessor implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlValueAccessor(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.kind) {
            case 0:
                // The target and the argument must match the kind, or the casts throw
                // ClassCastException.
                return ((CTBarChartImpl) this.target).insertNewSer(((Integer) value).intValue());
            case 1:
                return ((CTDirContentRunImpl) this.target).insertNewCustomXmlDelRangeEnd(((Integer) value).intValue());
            case 2:
                return ((CTNumFmtsImpl) this.target).getNumFmtArray(((Integer) value).intValue());
            default:
                return ((CTSystemColorImpl) this.target).getHueModArray(((Integer) value).intValue());
        }
    }
}
