/*
 * Turns indexed array setters on XML beans into a BiConsumer of index and value, with which
 * choosing the call. 0 sets client data on a VML line, 1 sets a month-long element on a run, and
 * any other value sets a series on a 3D surface chart. Each call replaces the element at that
 * index.
 */
package unnamed;

import com.microsoft.schemas.office.excel.CTClientData;
import com.microsoft.schemas.vml.impl.CTLineImpl;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTSurfaceSer;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTSurface3DChartImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTEmpty;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRImpl;

public final class IndexedSetConsumer implements BiConsumer {
    public final int which;
    public final XmlComplexContentImpl target;

    /**
     * which and the target must agree, because accept casts the target to the type of the chosen
     * branch; a mismatch throws ClassCastException.
     */
    public IndexedSetConsumer(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.which = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        int i = this.which;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        // The first argument is unboxed to the index and the second is cast to the element type. A
        // null index therefore throws NullPointerException before any setter runs.
        switch (i) {
            case 0:
                ((CTLineImpl) xmlComplexContentImpl).setClientDataArray(((Integer) obj).intValue(), (CTClientData) obj2);
                return;
            case 1:
                ((CTRImpl) xmlComplexContentImpl).setMonthLongArray(((Integer) obj).intValue(), (CTEmpty) obj2);
                return;
            default:
                ((CTSurface3DChartImpl) xmlComplexContentImpl).setSerArray(((Integer) obj).intValue(), (CTSurfaceSer) obj2);
                return;
        }
    }
}
