/*
 * Function over an XMLBeans element that switches on index: 0 to 2 return the element at the given
 * position from getCommentArray, getScatterChartArray or getAccArray. Any other index calls
 * insertNewSldId at that position and returns the new element. A target that doesn't match its
 * index throws ClassCastException.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTPlotAreaImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTSlideIdListImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCommentsImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRunTrackChangeImpl;

public final class XmlElementFunction5 implements Function {
    public final int index;
    public final XmlComplexContentImpl target;

    public XmlElementFunction5(XmlComplexContentImpl target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object apply(Object object) {
        return switch (index) {
            case 0 -> ((CTCommentsImpl) target).getCommentArray((Integer) object);
            case 1 -> ((CTPlotAreaImpl) target).getScatterChartArray((Integer) object);
            case 2 -> ((CTRunTrackChangeImpl) target).getAccArray((Integer) object);
            default -> ((CTSlideIdListImpl) target).insertNewSldId((Integer) object);
        };
    }
}
