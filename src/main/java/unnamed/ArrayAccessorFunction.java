/*
 * Wraps one XML bean and a selector so that a single Function can stand for one of four accessors.
 * The selector is fixed at construction. It picks the element type the source is cast to and the
 * method that receives the Integer argument.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTPlotAreaImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCommentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTHyperlinkImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSimpleFieldImpl;

public final class ArrayAccessorFunction implements Function {
    public final int index;
    public final XmlComplexContentImpl source;

    public ArrayAccessorFunction(XmlComplexContentImpl obj, int i) {
        index = i;
        source = obj;
    }

    @Override
    public final Object apply(Object obj) {
        // The source must be the type that matches the index, or the cast throws
        // ClassCastException. Any index other than 0, 1 or 2 falls to the default branch.
        switch (index) {
            case 0:
                return ((CTCommentImpl) source).getMoveToRangeEndArray(((Integer) obj).intValue());
            case 1:
                return ((CTHyperlinkImpl) source).getPermEndArray(((Integer) obj).intValue());
            case 2:
                return ((CTPlotAreaImpl) source).getValAxArray(((Integer) obj).intValue());
            default:
                // Unlike the other branches, this one inserts a new child at the given position
                // instead of reading an existing array entry.
                return ((CTSimpleFieldImpl) source).insertNewCustomXmlMoveFromRangeStart((Integer) obj);
        }
    }
}
