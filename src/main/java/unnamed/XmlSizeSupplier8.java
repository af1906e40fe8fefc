/*
 * Supplier that reports, boxed as an Integer, how many entries one repeated child list of an
 * XMLBeans element holds, with kind choosing the list.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTPlotAreaImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTHyperlinkImpl;

public final class XmlSizeSupplier8 implements Supplier {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlSizeSupplier8(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        // Kind 0 counts custom XML move-to range starts in a hyperlink; any other kind counts 3D
        // bar charts in a plot area, so the target must match or the cast throws.
        switch (this.kind) {
            case 0:
                return Integer.valueOf(((CTHyperlinkImpl) this.target).sizeOfCustomXmlMoveToRangeStartArray());
            default:
                return Integer.valueOf(((CTPlotAreaImpl) this.target).sizeOfBar3DChartArray());
        }
    }
}
