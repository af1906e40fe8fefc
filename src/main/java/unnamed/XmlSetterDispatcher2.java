/*
 * Single BiConsumer serving three XMLBeans array-element setters, chosen by the position fixed at
 * construction. Each branch unboxes the first argument as the array index and casts the second to
 * the element type. Position 0 sets a move-to range end on a CTCommentImpl, 1 a permission end on
 * a CTHyperlinkImpl, and any other value a value axis on a CTPlotAreaImpl.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTValAx;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTPlotAreaImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTMarkupRange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPerm;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCommentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTHyperlinkImpl;

public final class XmlSetterDispatcher2 implements BiConsumer {
    public final int position;
    public final XmlComplexContentImpl target;

    public XmlSetterDispatcher2(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        position = i;
        target = xmlComplexContentImpl;
    }

    @Override
    public final void accept(Object index, Object value) {
        int position = this.position;
        XmlComplexContentImpl target = this.target;
        // Nothing is checked before the casts, so a wrong target, a non-Integer index or a wrong
        // value type throws ClassCastException.
        switch (position) {
            case 0:
                ((CTCommentImpl) target).setMoveToRangeEndArray(((Integer) index).intValue(), (CTMarkupRange) value);
                return;
            case 1:
                ((CTHyperlinkImpl) target).setPermEndArray(((Integer) index).intValue(), (CTPerm) value);
                return;
            // Any position other than 0 or 1 reaches this branch.
            default:
                ((CTPlotAreaImpl) target).setValAxArray(((Integer) index).intValue(), (CTValAx) value);
                return;
        }
    }
}
