/*
 * Reports, when get is called, the size of one repeating child array of an XmlBeans node chosen by
 * arg. The node is a comment, hyperlink, chart plot area or tracked run change, and the count is
 * returned boxed.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTPlotAreaImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCommentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTHyperlinkImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRunTrackChangeImpl;

public final class MarkupSizeSupplier implements Supplier {
    public final int arg;
    public final XmlComplexContentImpl target;

    public MarkupSizeSupplier(XmlComplexContentImpl target, int arg) {
        this.arg = arg;
        this.target = target;
    }

    @Override
    public final Object get() {
        int arg = this.arg;
        XmlComplexContentImpl target = this.target;
        int size;
        // arg 0 counts comment-range-end entries, 1 counts math entries, 2 counts date axes, and
        // any other value counts move-from-range-start entries. The target must have the cast
        // type, or ClassCastException is thrown.
        switch (arg) {
            case 0:
                size = ((CTCommentImpl) target).sizeOfCommentRangeEndArray();
                break;
            case 1:
                size = ((CTHyperlinkImpl) target).sizeOfOMathArray();
                break;
            case 2:
                size = ((CTPlotAreaImpl) target).sizeOfDateAxArray();
                break;
            default:
                size = ((CTRunTrackChangeImpl) target).sizeOfMoveFromRangeStartArray();
                break;
        }
        return size;
    }
}
