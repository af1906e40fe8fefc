/*
 * Index-to-element function over one of four XmlBeans implementation classes, chosen by kind. Each
 * case casts target and returns the element at the given index from one repeated child list.
 */
package unnamed;

import com.microsoft.schemas.office.visio.x2012.main.impl.CellTypeImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTBlipImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSchemeColorImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathArgImpl;

public final class XmlArrayGetter2 implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    /**
     * kind must match the concrete type of the target, or apply throws ClassCastException.
     */
    public XmlArrayGetter2(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        switch (i) {
            case 0:
                // The argument must be a non-null Integer, since unboxing null throws
                // NullPointerException.
                return ((CTBlipImpl) xmlComplexContentImpl).getLumArray(((Integer) obj).intValue());
            case 1:
                return ((CTOMathArgImpl) xmlComplexContentImpl).getCustomXmlInsRangeStartArray(((Integer) obj).intValue());
            case 2:
                return ((CTSchemeColorImpl) xmlComplexContentImpl).getGrayArray(((Integer) obj).intValue());
            // Any kind other than 0, 1 and 2 lands here and treats target as a CellTypeImpl.
            default:
                return ((CellTypeImpl) xmlComplexContentImpl).getRefByArray(((Integer) obj).intValue());
        }
    }
}
