/*
 * Returns, boxed as an Integer, the size of one repeated child array of the wrapped XML bean. The
 * kind fixed at construction chooses the bean type and array: 0 counts custom XML in a comment, 1
 * counts proof errors in a hyperlink, and any other value counts surface charts in a plot area.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTPlotAreaImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCommentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTHyperlinkImpl;

public final class CommentArraySizeSupplier implements Supplier {
    public final int kind;
    public final XmlComplexContentImpl element;

    public CommentArraySizeSupplier(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.element = xmlComplexContentImpl;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        if (i == 0) {
            return Integer.valueOf(((CTCommentImpl) this.element).sizeOfCustomXmlArray());
        }
        if (i == 1) {
            return Integer.valueOf(((CTHyperlinkImpl) this.element).sizeOfProofErrArray());
        }
        // Any kind other than 0 or 1, negative ones included, lands here, so the element must be a
        // plot area or the cast throws ClassCastException.
        return Integer.valueOf(((CTPlotAreaImpl) this.element).sizeOfSurfaceChartArray());
    }
}
