/*
 * Consumer that removes the child at the given Integer index from the stored XmlBeans target,
 * choosing the remove call by kind.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRowImpl;

public final class ChildRemover implements Consumer {
    public final int kind;
    public final XmlComplexContentImpl target;

    public ChildRemover(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        // Kind 0 casts the target to CTClientDataImpl and every other kind casts it to CTRowImpl,
        // so a target of the wrong class throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((CTClientDataImpl)this.target).removeFmlaTxbx((Integer)obj);
                return;
            default:
                ((CTRowImpl)this.target).removeCommentRangeEnd((Integer)obj);
                return;
        }
    }
}
