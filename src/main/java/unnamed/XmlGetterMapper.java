/*
 * Maps an Integer position to a call on an XMLBeans element, choosing the call by an index fixed
 * at construction. Indexes 1 and 2 read array elements, while index 0 and the default branch
 * insert new elements.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;
import com.microsoft.schemas.vml.impl.CTShapeImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTGroupShapeImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRowImpl;

public final class XmlGetterMapper implements Function {
    public final int index;
    public final XmlComplexContentImpl target;

    public XmlGetterMapper(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.index = i;
        this.target = xmlComplexContentImpl;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        int i = this.index;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        // The target must match the impl class that the index expects, or apply throws
        // ClassCastException. Any index other than 0, 1 or 2 takes the default branch.
        switch (i) {
            case 0:
                // Changes the document: it inserts a new accel2 element at the given position and
                // returns it.
                return ((CTClientDataImpl) xmlComplexContentImpl).insertNewAccel2(((Integer) obj).intValue());
            case 1:
                return ((CTGroupShapeImpl) xmlComplexContentImpl).getPicArray(((Integer) obj).intValue());
            case 2:
                return ((CTRowImpl) xmlComplexContentImpl).getCustomXmlInsRangeStartArray(((Integer) obj).intValue());
            default:
                // Changes the document: it inserts a new ink element at the given position and
                // returns it.
                return ((CTShapeImpl) xmlComplexContentImpl).insertNewInk(((Integer) obj).intValue());
        }
    }
}
