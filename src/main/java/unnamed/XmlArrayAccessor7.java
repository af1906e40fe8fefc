/*
 * Serves five XMLBeans element operations from one Function class: selector picks the concrete
 * type that target is cast to and the method that gets the Integer argument. Cases 0, 2, 3 and the
 * default read an existing array element at that index; case 1 inserts a new border-right element
 * at that position and returns it.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTLineImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTAreaSerImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSRgbColorImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSystemColorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRImpl;

public final class XmlArrayAccessor7 implements Function {

    public final int selector;
    public final XmlComplexContentImpl target;

    public XmlArrayAccessor7(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.selector = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object obj) {
        // selector must match target's runtime type; a mismatch is not caught at construction and
        // only shows as a ClassCastException when apply runs.
        switch (this.selector) {
            case 0:
                return ((CTAreaSerImpl) this.target).getDPtArray(((Integer) obj).intValue());
            case 1:
                return ((CTLineImpl) this.target).insertNewBorderright((Integer) obj);
            case 2:
                return ((CTRImpl) this.target).getFldCharArray(((Integer) obj).intValue());
            case 3:
                return ((CTSRgbColorImpl) this.target).getShadeArray(((Integer) obj).intValue());
            // Any selector outside 0 to 3, negatives included, ends up in this
            // saturation-modulation read.
            default:
                return ((CTSystemColorImpl) this.target).getSatModArray(((Integer) obj).intValue());
        }
    }
}
