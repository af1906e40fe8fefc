/*
 * A Function that reads one element of an XmlBeans array property, with the input Integer as the
 * element position. Index 0 reads a drop-style entry from client data, index 1 a text-data entry
 * from a VML rectangle, and any other index a move-from-range-end entry from structured-document
 * run content.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;
import com.microsoft.schemas.vml.impl.CTRectImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentRunImpl;

public final class ArrayGetterFunction6 implements Function {

    public final int index;

    /**
     * The target must have the concrete type that matches index, or apply throws
     * ClassCastException.
     */
    public final XmlComplexContentImpl target;

    public ArrayGetterFunction6(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        index = i;
        target = xmlComplexContentImpl;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (index) {
            case 0:
                return ((CTClientDataImpl) target).getDropStyleArray((Integer) obj);
            case 1:
                return ((CTRectImpl) target).getTextdataArray((Integer) obj);
            default:
                return ((CTSdtContentRunImpl) target).getMoveFromRangeEndArray((Integer) obj);
        }
    }
}
