/*
 * A BiConsumer that writes one element into an indexed XML array on an XmlBeans object, with kind
 * choosing the target type. Kind 0 casts the target to CTClientDataImpl and sets its SelType entry
 * at the index. Every other kind casts it to CTRoundRectImpl and sets its anchorlock entry.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;
import com.microsoft.schemas.office.word.CTAnchorLock;
import com.microsoft.schemas.vml.impl.CTRoundRectImpl;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

public final class XmlArraySetter9 implements BiConsumer {
    public final XmlComplexContentImpl target;
    public final int kind;

    public XmlArraySetter9(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object index, Object element) {
        int kind = this.kind;
        // The index must be an Integer and the element must match the chosen type; otherwise a
        // cast throws ClassCastException, and a null index fails on unboxing.
        switch(kind) {
            case 0:
                ((CTClientDataImpl)this.target).xsetSelTypeArray(((Integer)index).intValue(), (XmlString)element);
                return;
            default:
                ((CTRoundRectImpl)this.target).setAnchorlockArray(((Integer)index).intValue(), (CTAnchorLock)element);
        }
    }
}
