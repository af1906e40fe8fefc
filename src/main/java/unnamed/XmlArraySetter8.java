/*
 * Adapts one of two XMLBeans array setters into a BiConsumer that takes an Integer index and an
 * element, picked by selector. Selector 0 sets a moveToRangeStart bookmark on a CTHyperlinkImpl;
 * any other value sets a category axis on a CTPlotAreaImpl.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTCatAx;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTPlotAreaImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTMoveBookmark;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTHyperlinkImpl;

public final class XmlArraySetter8 implements BiConsumer {
    public final int selector;
    public final XmlComplexContentImpl target;

    /**
     * The constructor takes the target first and the selector second, so callers must pass them in
     * that order.
     */
    public XmlArraySetter8(XmlComplexContentImpl xmlComplexContentImpl, int selector) {
        this.selector = selector;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final void accept(Object param, Object param2) {
        int selector = this.selector;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        // Selector and target are paired at construction; a mismatched pair fails here with
        // ClassCastException, as does an element of the wrong type or a non-Integer index.
        switch (selector) {
            case 0:
                ((CTHyperlinkImpl) xmlComplexContentImpl)
                        .setMoveToRangeStartArray(
                                ((Integer) param).intValue(),
                                (CTMoveBookmark) param2
                        );
                return;
            default:
                ((CTPlotAreaImpl) xmlComplexContentImpl)
                        .setCatAxArray(
                                ((Integer) param).intValue(),
                                (CTCatAx) param2
                        );
                return;
        }
    }
}
