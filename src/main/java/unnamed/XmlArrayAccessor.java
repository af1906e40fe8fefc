/*
 * Adapts an indexed array getter of an XMLBeans element to java.util.function.Function. The
 * argument is an Integer index, and kind selects the element type and getter.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalSheetNamesImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBodyImpl;

public final class XmlArrayAccessor implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlArrayAccessor(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    /**
     * Kind 0 expects a body element; any other value expects an external sheet names element. A
     * target of another class makes the cast throw ClassCastException.
     */
    @Override
    public final Object apply(Object obj) {
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        switch (this.kind) {
            case 0:
                return ((CTBodyImpl) xmlComplexContentImpl).getCustomXmlMoveFromRangeEndArray(((Integer) obj).intValue());
            default:
                return ((CTExternalSheetNamesImpl) xmlComplexContentImpl).getSheetNameArray(((Integer) obj).intValue());
        }
    }
}
