/*
 * Consumer that takes an Integer index and removes the child at that index from the wrapped
 * XMLBeans object. kind picks the element type: 0 removes a bubble chart's ser, 1 a math block's
 * sSup, and any other value a run-properties noProof. Each removal shifts the following siblings
 * down by one.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTBubbleChartImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRPrImpl;

public final class XmlItemRemover implements Consumer {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlItemRemover(XmlComplexContentImpl impl, int i) {
        kind = i;
        target = impl;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        int kind = this.kind;
        XmlComplexContentImpl target = this.target;
        // target must be the class that kind implies; otherwise the cast throws
        // ClassCastException.
        switch (kind) {
            case 0:
                ((CTBubbleChartImpl) target).removeSer((Integer) obj);
                return;
            case 1:
                ((CTOMathImpl) target).removeSSup((Integer) obj);
                return;
            default:
                ((CTRPrImpl) target).removeNoProof((Integer) obj);
                return;
        }
    }
}
