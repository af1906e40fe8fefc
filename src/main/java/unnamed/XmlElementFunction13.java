/*
 * Function that selects its action by kind. Kind 0 and kind 1 insert a new element at the position
 * given by the Integer argument, on a client-data target and a rich-text target respectively. Any
 * other kind returns the item at that index from the shape type's border-left array. A null
 * argument throws NullPointerException when it is unboxed.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;
import com.microsoft.schemas.vml.impl.CTShapetypeImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRstImpl;

public final class XmlElementFunction13 implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlElementFunction13(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        // Any kind other than 0 or 1, negative values included, takes the default branch.
        switch (i) {
            case 0:
                return ((CTClientDataImpl) xmlComplexContentImpl).insertNewTextHAlign((Integer) obj);
            case 1:
                return ((CTRstImpl) xmlComplexContentImpl).insertNewRPh((Integer) obj);
            default:
                return ((CTShapetypeImpl) xmlComplexContentImpl).getBorderleftArray(((Integer) obj).intValue());
        }
    }
}
