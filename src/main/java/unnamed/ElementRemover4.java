/*
 * A consumer that removes one indexed child from the XML bean chosen at construction. Kind 0 casts
 * the target to CTOvalImpl and calls removeLock. Any other kind casts it to CTRPrOriginalImpl and
 * calls removeI. Both use the consumed Integer as the index.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTOvalImpl;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRPrOriginalImpl;

public final class ElementRemover4 implements Consumer {
    public final int kind;

    public final XmlComplexContentImpl target;

    public ElementRemover4(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        // The target's runtime class must match the kind. Otherwise the cast throws
        // ClassCastException.
        switch (kind) {
            case 0:
                ((CTOvalImpl) xmlComplexContentImpl).removeLock((Integer) obj);
                return;
            default:
                ((CTRPrOriginalImpl) xmlComplexContentImpl).removeI((Integer) obj);
                return;
        }
    }
}
