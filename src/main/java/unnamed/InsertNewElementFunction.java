/*
 * Wraps one of three XML-bean insert operations in a Function that takes an Integer position. The
 * kind code chosen at construction decides which concrete bean type the stored target is cast to
 * and which insertNew method runs.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTBubbleChartImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRPrImpl;

public final class InsertNewElementFunction implements Function {

    public final int kind;

    public final XmlComplexContentImpl target;

    public InsertNewElementFunction(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        // Kind 0 inserts a bubble-chart series and kind 1 a math superscript. Every other value,
        // such as 2 or -1, inserts a run's noProof element, so the target must match the kind or
        // the cast fails.
        switch (i) {
            case 0:
                return ((CTBubbleChartImpl) xmlComplexContentImpl).insertNewSer(((Integer) obj).intValue());
            case 1:
                return ((CTOMathImpl) xmlComplexContentImpl).insertNewSSup(((Integer) obj).intValue());
            default:
                return ((CTRPrImpl) xmlComplexContentImpl).insertNewNoProof(((Integer) obj).intValue());
        }
    }
}
