/*
 * Adapts indexed get or insert calls on XMLBeans elements to java.util.function.Function. Kind
 * chooses among a comment, hyperlink, plot area or simple field element.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTPlotAreaImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCommentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTHyperlinkImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSimpleFieldImpl;

public final class XmlElementAccessor implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlElementAccessor(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    /**
     * The Integer argument is the index. Kind 0, and any kind other than 0, 1 or 2, inserts a new
     * child at that index, while kinds 1 and 2 return the existing child there. A target whose
     * class does not match kind fails the cast.
     */
    @Override
    public final Object apply(Object obj) {
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        switch (this.kind) {
            case 0:
                return ((CTCommentImpl) xmlComplexContentImpl).insertNewPermStart(((Integer) obj).intValue());
            case 1:
                return ((CTHyperlinkImpl) xmlComplexContentImpl).getSmartTagArray(((Integer) obj).intValue());
            case 2:
                return ((CTPlotAreaImpl) xmlComplexContentImpl).getRadarChartArray(((Integer) obj).intValue());
            default:
                return ((CTSimpleFieldImpl) xmlComplexContentImpl).insertNewOMathPara(((Integer) obj).intValue());
        }
    }
}
