/*
 * A BiConsumer that replaces the element at a given index in one repeated child list of an XML
 * bean, with the list picked by kind. The first argument is the Integer index and the second is
 * the new element. Kind 0 calls setCustomXmlMoveToRangeStartArray on a comment, kind 1 calls
 * setDirArray on a hyperlink, and any other kind calls setLineChartArray on a plot area.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTLineChart;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTPlotAreaImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTDirContentRun;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTrackChange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCommentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTHyperlinkImpl;

public final class ElementSetter2 implements BiConsumer {
    public final int kind;
    public final XmlComplexContentImpl target;

    public ElementSetter2(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        int kind = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        // The kind must agree with the target's real class. A mismatch throws ClassCastException,
        // and so does an element of the wrong type.
        switch (kind) {
            case 0:
                ((CTCommentImpl) xmlComplexContentImpl).setCustomXmlMoveToRangeStartArray(((Integer) obj).intValue(), (CTTrackChange) obj2);
                return;
            case 1:
                ((CTHyperlinkImpl) xmlComplexContentImpl).setDirArray(((Integer) obj).intValue(), (CTDirContentRun) obj2);
                return;
            default:
                ((CTPlotAreaImpl) xmlComplexContentImpl).setLineChartArray(((Integer) obj).intValue(), (CTLineChart) obj2);
                return;
        }
    }
}
