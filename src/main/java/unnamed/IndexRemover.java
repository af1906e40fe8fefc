/*
 * Consumer that removes the child at an Integer index from an XmlBeans element, with kind choosing
 * the element type and child list. Kind 0 removes a CF entry from a CTClientDataImpl, and any
 * other value removes an ins entry from a CTFtnEdnImpl.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTFtnEdnImpl;

public final class IndexRemover implements Consumer {
    public final int kind;

    public final XmlComplexContentImpl target;

    public IndexRemover(XmlComplexContentImpl xmlComplexContentImpl, int kind) {
        this.kind = kind;
        this.target = xmlComplexContentImpl;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        int kind = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        // The target must be the type its kind casts to, or a ClassCastException follows; a null
        // argument fails when it is unboxed.
        switch (kind) {
            case 0:
                ((CTClientDataImpl) xmlComplexContentImpl).removeCF(((Integer) obj).intValue());
                break;
            default:
                ((CTFtnEdnImpl) xmlComplexContentImpl).removeIns(((Integer) obj).intValue());
                break;
        }
    }
}
