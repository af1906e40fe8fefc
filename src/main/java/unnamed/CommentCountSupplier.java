/*
 * Supplies the size of one child list of a captured XMLBeans element, with kind choosing the
 * element type and the list: 0 counts comments, 1 counts scatter charts, and any other value
 * counts acc children.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTPlotAreaImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCommentsImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRunTrackChangeImpl;

public final class CommentCountSupplier implements Supplier {
    public final int kind;
    public final XmlComplexContentImpl element;

    public CommentCountSupplier(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.element = xmlComplexContentImpl;
    }

    @Override
    public final Object get() {
        // The element's runtime type must match the one its kind expects, or the cast throws
        // ClassCastException; the int count is autoboxed to Integer.
        switch (this.kind) {
            case 0:
                return ((CTCommentsImpl) this.element).sizeOfCommentArray();
            case 1:
                return ((CTPlotAreaImpl) this.element).sizeOfScatterChartArray();
            default:
                return ((CTRunTrackChangeImpl) this.element).sizeOfAccArray();
        }
    }
}
