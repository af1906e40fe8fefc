/*
 * Function taking an integer index and applying one of four operations to an XMLBeans element,
 * chosen by kind: indexed array getters for kinds 0 and 2, and insert-new calls for kind 1 and any
 * other value. The target must be the element type its kind expects, or the cast throws
 * ClassCastException.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.docPropsVTypes.impl.CTVectorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTPImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentRunImpl;

public final class XmlGetterFunction3 implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlGetterFunction3(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // Any kind other than 0, 1 or 2 falls to the vector insert, including negative values.
        switch (this.kind) {
            case 0:
                // The index is unboxed, so a null argument throws NullPointerException.
                return ((CTClientDataImpl) this.target).getMoveWithCellsArray(((Integer) obj).intValue());
            case 1:
                // Kind 1 inserts a new move-from element into a paragraph at the given index.
                return ((CTPImpl) this.target).insertNewMoveFrom((Integer) obj);
            case 2:
                return ((CTSdtContentRunImpl) this.target).getDelArray(((Integer) obj).intValue());
            default:
                // Default case inserts a new ui2 entry into a vector.
                return ((CTVectorImpl) this.target).insertNewUi2((Integer) obj);
        }
    }
}
