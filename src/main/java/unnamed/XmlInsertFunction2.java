/*
 * Index-taking function over an XMLBeans element whose opcode picks the element type and insert
 * method. Opcode 0 inserts a permEnd into a comment, 1 inserts an ins into a hyperlink, and any
 * other value inserts a stock chart into a plot area. The argument must be an Integer index, and
 * the new child is returned.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTPlotAreaImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCommentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTHyperlinkImpl;

public final class XmlInsertFunction2 implements Function {
    public final int opcode;
    public final XmlComplexContentImpl target;

    public XmlInsertFunction2(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.opcode = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object obj) {
        // The target must match the type its opcode expects; otherwise the cast throws
        // ClassCastException.
        int i = this.opcode;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        switch (i) {
            case 0:
                return ((CTCommentImpl) xmlComplexContentImpl).insertNewPermEnd(((Integer) obj).intValue());
            case 1:
                return ((CTHyperlinkImpl) xmlComplexContentImpl).insertNewIns(((Integer) obj).intValue());
            default:
                return ((CTPlotAreaImpl) xmlComplexContentImpl).insertNewStockChart(((Integer) obj).intValue());
        }
    }
}
