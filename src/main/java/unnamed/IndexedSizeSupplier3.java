/*
 * A Supplier that reports how many entries one XMLBeans repeated element holds. A selector fixed
 * at construction picks both the element and the type the target is cast to.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTLine3DChartImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSRgbColorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSmartTagRunImpl;

public final class IndexedSizeSupplier3 implements Supplier {
    public final int index;
    public final XmlComplexContentImpl target;

    public IndexedSizeSupplier3(XmlComplexContentImpl target, int type) {
        this.index = type;
        this.target = target;
    }

    @Override
    public Object get() {
        // Selector 0 counts axis ids on a 3D line chart, and 1 counts blue-offset entries on an
        // sRGB colour. Any other value counts custom-XML insert range ends on a smart-tag run, and
        // the int count is boxed to an Integer.
        switch (this.index) {
            case 0 -> {
                CTLine3DChartImpl object = (CTLine3DChartImpl) this.target;
                return object.sizeOfAxIdArray();
            }
            case 1 -> {
                CTSRgbColorImpl host = (CTSRgbColorImpl) this.target;
                return host.sizeOfBlueOffArray();
            }
            default -> {
                CTSmartTagRunImpl xmlObject = (CTSmartTagRunImpl) this.target;
                return xmlObject.sizeOfCustomXmlInsRangeEndArray();
            }
        }
    }
}
