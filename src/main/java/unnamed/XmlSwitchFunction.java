/*
 * Adapts three index-based XMLBeans operations as a Function of Integer, selected by kind. Kind 0
 * reads a customer-data entry from a presentation data list, kind 1 inserts a new client-data
 * child into a VML line, and any other value inserts a new series into a 3D surface chart.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTLineImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTSurface3DChartImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTCustomerDataListImpl;

public final class XmlSwitchFunction implements Function {

    public final int kind;

    public final XmlComplexContentImpl target;

    public XmlSwitchFunction(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object obj) {
        // Kind 1 and the default both add an element at the given index on every call, while kind
        // 0 only reads. A target that does not match its kind's class throws ClassCastException.
        switch (this.kind) {
            case 0:
                return ((CTCustomerDataListImpl) this.target).getCustDataArray(((Integer) obj).intValue());
            case 1:
                return ((CTLineImpl) this.target).insertNewClientData(((Integer) obj).intValue());
            default:
                return ((CTSurface3DChartImpl) this.target).insertNewSer(((Integer) obj).intValue());
        }
    }
}
