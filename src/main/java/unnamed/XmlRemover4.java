/*
 * Consumer that removes an indexed child from an XML bean. The constructor's kind chooses the
 * target type and which child kind is removed.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTLineImpl;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTAreaChartImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSystemColorImpl;

public final class XmlRemover4 implements Consumer {

    public final XmlComplexContentImpl target;

    public XmlRemover4(XmlComplexContentImpl impl, int kind) {
        this.kind = kind;
        this.target = impl;
    }

    public final int kind;

    /**
     * The value is unboxed to an index, so passing null throws NullPointerException.
     */
    @Override // java.util.function.Consumer
    public void accept(Object value) {
        // Kind 0 removes an axis id from a CTAreaChartImpl, and kind 1 removes a textpath from a
        // CTLineImpl. Any other kind removes a hue from a CTSystemColorImpl. A target of the wrong
        // type throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((CTAreaChartImpl) this.target).removeAxId((Integer) value);
                break;
            case 1:
                ((CTLineImpl) this.target).removeTextpath((Integer) value);
                break;
            default:
                ((CTSystemColorImpl) this.target).removeHue((Integer) value);
                break;
        }
    }
}
