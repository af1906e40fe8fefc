/*
 * Index-taking function over an XMLBeans element whose kind picks the operation: kind 0 reads a
 * comment from a comment list, and the other kinds insert a new move-to range end, 3D line chart
 * or move-to element at that index. The target must match the type for its kind, or the cast
 * throws ClassCastException.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTPlotAreaImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTCommentListImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTHyperlinkImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRunTrackChangeImpl;

public final class XmlMixedFunction4 implements Function {
    // Selects which element type apply() works on.
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlMixedFunction4(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ((CTCommentListImpl) this.target).getCmArray(((Integer) obj).intValue());
            case 1:
                return ((CTHyperlinkImpl) this.target).insertNewMoveToRangeEnd(((Integer) obj).intValue());
            case 2:
                return ((CTPlotAreaImpl) this.target).insertNewLine3DChart(((Integer) obj).intValue());
            // Every kind other than 0, 1 and 2 ends up here.
            default:
                return ((CTRunTrackChangeImpl) this.target).insertNewMoveTo(((Integer) obj).intValue());
        }
    }
}
