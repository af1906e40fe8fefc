/*
 * Removes one child element by index from an XML bean. Mode 0 calls
 * removeCustomXmlMoveToRangeStart on a CTHyperlinkImpl target, and any other mode calls
 * removeBar3DChart on a CTPlotAreaImpl target.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTPlotAreaImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTHyperlinkImpl;

public final class RemovingConsumer2 implements Consumer {
    public final XmlComplexContentImpl target;
    public final int mode;

    @Override
    public final void accept(Object obj) {
        int mode = this.mode;
        XmlComplexContentImpl target = this.target;
        // The input must be a non-null Integer and the target must be the type its mode expects,
        // or the unboxing or the cast throws.
        switch (mode) {
            case 0:
                ((CTHyperlinkImpl) target).removeCustomXmlMoveToRangeStart((int) ((Integer) obj));
                break;
            default:
                ((CTPlotAreaImpl) target).removeBar3DChart((int) ((Integer) obj));
                break;
        }
    }

    public RemovingConsumer2(XmlComplexContentImpl target, int mode) {
        this.mode = mode;
        this.target = target;
    }
}
