/*
 * Function over one of three element types, chosen by kind, taking a boxed index. Kind 0 reads the
 * e element at that index of a CTDImpl, kind 1 inserts a new borderbottom in a CTLineImpl, and any
 * other kind inserts a new axis ID in a CTSurfaceChartImpl.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTLineImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTSurfaceChartImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTDImpl;

public final class XmlElementAccessor4 implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlElementAccessor4(XmlComplexContentImpl target2, int kind2) {
        this.kind = kind2;
        this.target = target2;
    }

    @Override
    public final Object apply(Object i) {
        switch (this.kind) {
            case 0:
                // Only case 0 leaves the target unchanged; the other cases add a child on every
                // call, so applying the function twice inserts two elements.
                return ((CTDImpl) this.target).getEArray(((Integer) i).intValue());
            case 1:
                return ((CTLineImpl) this.target).insertNewBorderbottom((Integer) i);
            default:
                return ((CTSurfaceChartImpl) this.target).insertNewAxId((Integer) i);
        }
    }
}
