/*
 * Removes an element by index from one of three XMLBeans lists chosen by kind. Kind 0 removes a
 * customXmlDelRangeStart from a CTBdoContentRun and kind 1 a delInstrText from a CTR. Any other
 * kind removes a trendline from a CTScatterSer. The consumed value must be an Integer index.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTScatterSerImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBdoContentRunImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRImpl;

public final class RemovalConsumer implements Consumer {
    public final int kind;
    public final XmlComplexContentImpl list;

    public RemovalConsumer(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.list = xmlComplexContentImpl;
    }

    /**
     * Each branch casts list to the class its kind implies, so pairing a kind with another type
     * throws ClassCastException. A null index fails when unboxed.
     */
    public final void accept(Object obj) {
        int i = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.list;
        switch (i) {
            case 0:
                ((CTBdoContentRunImpl) xmlComplexContentImpl).removeCustomXmlDelRangeStart(((Integer) obj).intValue());
                return;
            case 1:
                ((CTRImpl) xmlComplexContentImpl).removeDelInstrText(((Integer) obj).intValue());
                return;
            default:
                ((CTScatterSerImpl) xmlComplexContentImpl).removeTrendline(((Integer) obj).intValue());
                return;
        }
    }
}
