/*
 * Consumer that takes a boxed int index and removes the element at that index from one of three
 * XML bean types, with the type chosen by the mode set at construction.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTLine3DChartImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSRgbColorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSmartTagRunImpl;

public final class RemoveXmlElementConsumer implements Consumer {
    public final /* synthetic */ int mode;
    public final /* synthetic */ XmlComplexContentImpl element;

    public RemoveXmlElementConsumer(XmlComplexContentImpl xmlElement, int removeMode) {
        this.mode = removeMode;
        this.element = xmlElement;
    }

    @Override
    public final void accept(Object obj) {
        // Mode 0 removes an axis id from a 3D line chart, 1 a blue-offset child from an sRGB
        // colour, and any other value a custom XML insert range end from a smart tag run; the
        // element must match the mode or the cast throws.
        switch (this.mode) {
            case 0:
                ((CTLine3DChartImpl) this.element).removeAxId(((Integer) obj).intValue());
                return;
            case 1:
                ((CTSRgbColorImpl) this.element).removeBlueOff(((Integer) obj).intValue());
                return;
            default:
                ((CTSmartTagRunImpl) this.element).removeCustomXmlInsRangeEnd(((Integer) obj).intValue());
                return;
        }
    }
}
