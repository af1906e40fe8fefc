/*
 * Function that applies an Integer index to the captured XmlBeans target using one of four
 * operations chosen by kind. Each branch casts target to a specific implementation class, so the
 * kind given to the constructor must match the target passed with it.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSchemeColorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBdoContentRunImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTblImpl;

public final class XmlFunctionAdapter implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlFunctionAdapter(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object p1) {
        // Kind 0 calls insertNewMoveToRangeStart, 1 calls getPictArray, 2 calls insertNewSat, and
        // any other kind calls getBookmarkEndArray. The insert calls add a new element at p1, and
        // the get calls return the existing element there.
        switch (kind) {
            case 0:
                return ((CTBdoContentRunImpl) target).insertNewMoveToRangeStart((Integer) p1);
            case 1:
                return ((CTRImpl) target).getPictArray(((Integer) p1).intValue());
            case 2:
                return ((CTSchemeColorImpl) target).insertNewSat((Integer) p1);
            default:
                return ((CTTblImpl) target).getBookmarkEndArray(((Integer) p1).intValue());
        }
    }
}
