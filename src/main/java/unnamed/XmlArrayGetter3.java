/*
 * Function over an XMLBeans element, with `kind` choosing the element type and the call. Kinds 0,
 * 1 and default read array items by int index. Kind 2 inserts a new bordertop element instead of
 * reading one. The target must be the type that goes with the kind, or the cast throws
 * ClassCastException.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;
import com.microsoft.schemas.vml.impl.CTOvalImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTFootnotesImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTxbxContentImpl;

public final class XmlArrayGetter3 implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlArrayGetter3(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                // The Integer argument is unboxed, so a null index throws NullPointerException.
                return ((CTClientDataImpl) this.target).getLockTextArray(((Integer) obj).intValue());
            case 1:
                return ((CTFootnotesImpl) this.target).getFootnoteArray(((Integer) obj).intValue());
            case 2:
                // Unlike the other cases, this one changes the target by adding an element. The
                // Integer is passed boxed.
                return ((CTOvalImpl) this.target).insertNewBordertop((Integer) obj);
            // Any kind other than 0, 1 or 2 lands here and treats the target as a
            // CTTxbxContentImpl.
            default:
                return ((CTTxbxContentImpl) this.target).getOMathParaArray(((Integer) obj).intValue());
        }
    }
}
