/*
 * Supplier whose get returns, as a boxed Integer, how many of one repeated child element its
 * target holds, chosen by kind: 0 counts custom XML move-to range starts in a CTCommentImpl, 1
 * counts dir elements in a CTHyperlinkImpl, 2 counts line charts in a CTPlotAreaImpl, and any
 * other kind counts bar elements in a CTRunTrackChangeImpl. The target must be of the class its
 * kind casts to, or a ClassCastException is thrown.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTPlotAreaImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCommentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTHyperlinkImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRunTrackChangeImpl;

public final class XmlMoveRangeStartCountSupplier implements Supplier {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlMoveRangeStartCountSupplier(final XmlComplexContentImpl target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                return (((CTCommentImpl) target).sizeOfCustomXmlMoveToRangeStartArray());
            case 1:
                return (((CTHyperlinkImpl) target).sizeOfDirArray());
            case 2:
                return (((CTPlotAreaImpl) target).sizeOfLineChartArray());
            default:
                return (((CTRunTrackChangeImpl) target).sizeOfBarArray());
        }
    }
}
