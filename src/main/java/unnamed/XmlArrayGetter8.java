/*
 * One Function class that serves six XmlBeans element accessors; the variant fixed at construction
 * chooses the accessor and the concrete type the target must have. apply unboxes its Integer
 * argument as the element index and returns the accessor's result.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTBackgroundFillStyleListImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTLineStyleListImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTScRgbColorImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSystemColorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTDirContentRunImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRImpl;

public final class XmlArrayGetter8 implements Function {
    public final int variant;
    public final XmlComplexContentImpl target;

    public XmlArrayGetter8(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.variant = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object obj) {
        // A target of the wrong type for its variant fails the cast on apply; any variant outside
        // 0 to 4 falls to the alpha case.
        switch (this.variant) {
            case 0:
                // Unlike the other cases, this one inserts a new element at the index instead of
                // reading one.
                return ((CTBackgroundFillStyleListImpl) this.target).insertNewNoFill(((Integer) obj).intValue());
            case 1:
                return ((CTDirContentRunImpl) this.target).getMoveFromArray(((Integer) obj).intValue());
            case 2:
                return ((CTLineStyleListImpl) this.target).getLnArray(((Integer) obj).intValue());
            case 3:
                return ((CTRImpl) this.target).getSeparatorArray(((Integer) obj).intValue());
            case 4:
                return ((CTScRgbColorImpl) this.target).getSatArray(((Integer) obj).intValue());
            default:
                return ((CTSystemColorImpl) this.target).getAlphaArray(((Integer) obj).intValue());
        }
    }
}
