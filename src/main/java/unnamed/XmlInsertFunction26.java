/*
 * Index-taking function over a wrapped XmlBeans element: kind 0 inserts a new move-from child on a
 * CTOMathImpl, 1 inserts a new fit-text child on a CTRPrImpl, and any other kind reads a cell
 * entry of a SectionTypeImpl.
 */
package unnamed;

import com.microsoft.schemas.office.visio.x2012.main.impl.SectionTypeImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRPrImpl;

public final class XmlInsertFunction26 implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlInsertFunction26(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object obj) {
        int kind = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        // The Integer argument is unboxed as the position, and a target not of the class the kind
        // expects makes the cast throw ClassCastException.
        switch (kind) {
            case 0:
                return ((CTOMathImpl) xmlComplexContentImpl).insertNewMoveFrom(((Integer) obj).intValue());
            case 1:
                return ((CTRPrImpl) xmlComplexContentImpl).insertNewFitText(((Integer) obj).intValue());
            default:
                return ((SectionTypeImpl) xmlComplexContentImpl).getCellArray(((Integer) obj).intValue());
        }
    }
}
