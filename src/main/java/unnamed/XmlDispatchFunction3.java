/*
 * A Function that calls one of four XMLBeans accessors on its target, chosen by selector.
 * Selectors 0 to 2 read an element at the given index from a comment, a hyperlink or a plot area,
 * and any other selector inserts a new smart tag into a simple field at that index.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTPlotAreaImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCommentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTHyperlinkImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSimpleFieldImpl;

public final class XmlDispatchFunction3 implements Function {
    public final int selector;
    public final XmlComplexContentImpl target;

    public XmlDispatchFunction3(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        selector = i;
        target = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(final Object i) {
        // The target has to be of the type that matches the selector, or the cast throws
        // ClassCastException.
        switch (selector) {
            case 0:
                return ((CTCommentImpl) target).getPermEndArray((int) i);
            case 1:
                return ((CTHyperlinkImpl) target).getInsArray((int) i);
            case 2:
                return ((CTPlotAreaImpl) target).getStockChartArray((int) i);
            default:
                return ((CTSimpleFieldImpl) target).insertNewSmartTag((Integer) i);
        }
    }
}
