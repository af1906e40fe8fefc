/*
 * Maps an Integer position to an insert on an XMLBeans element, choosing the call by an index
 * fixed at construction. Every branch changes the document by inserting a new child at that
 * position and returning it.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTBarSerImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTScRgbColorImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSystemColorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRImpl;

public final class XmlInsertMapper implements Function {
    public final int index;
    public final XmlComplexContentImpl target;

    public XmlInsertMapper(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.index = i;
        this.target = xmlComplexContentImpl;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        int i = this.index;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        // The index selects both the cast and the child type. Index 0 adds a trendline, 1 a
        // continuation separator, and 2 a shade, and any other value, for example 3 or -1, adds a
        // redMod. A target of a different impl class throws ClassCastException.
        switch (i) {
            case 0:
                return ((CTBarSerImpl) xmlComplexContentImpl).insertNewTrendline(((Integer) obj).intValue());
            case 1:
                return ((CTRImpl) xmlComplexContentImpl).insertNewContinuationSeparator(((Integer) obj).intValue());
            case 2:
                return ((CTScRgbColorImpl) xmlComplexContentImpl).insertNewShade(((Integer) obj).intValue());
            default:
                return ((CTSystemColorImpl) xmlComplexContentImpl).insertNewRedMod(((Integer) obj).intValue());
        }
    }
}
