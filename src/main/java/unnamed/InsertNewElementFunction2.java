/*
 * Function that inserts a new element at an Integer index into one of three XMLBeans targets
 * chosen by kind, and returns that element. Kind 0 adds a DropStyle to a CTClientDataImpl. Kind 1
 * adds a moveFromRangeEnd to a CTRowImpl. Any other value adds a lock to a CTShapetypeImpl.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;
import com.microsoft.schemas.vml.impl.CTShapetypeImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRowImpl;

public final class InsertNewElementFunction2  implements Function {
    // Selects which target type and insert method apply() uses.
    public final int kind;
    /**
     * The cast in apply() throws ClassCastException if this object's type does not match kind.
     */
    public final XmlComplexContentImpl target;

    public InsertNewElementFunction2(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object input) {
        int kind = this.kind;
        XmlComplexContentImpl target = this.target;

        switch (kind) {
            case 0:
                int index = (Integer) input;
                CTClientDataImpl clientData = (CTClientDataImpl) target;
                return clientData.insertNewDropStyle(index);
            case 1:
                index = (Integer) input;
                CTRowImpl row = (CTRowImpl) target;
                return row.insertNewMoveFromRangeEnd(index);
            // Negative kinds and kinds above 1 also land here, so only 0 and 1 select the other
            // two targets.
            default:
                index = (Integer) input;
                CTShapetypeImpl type = (CTShapetypeImpl) target;
                return type.insertNewLock(index);
        }
    }

}
