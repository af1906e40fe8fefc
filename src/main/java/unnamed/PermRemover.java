/*
 * Adapts index-based remove calls on two XMLBeans types to a Consumer: kind 0 removes a permission
 * end from a math element, and any other kind removes a gridBefore entry from a table row's
 * properties.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTrPrBaseImpl;

public final class PermRemover implements Consumer {
    public final int kind;
    public final XmlComplexContentImpl target;

    public PermRemover(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * entry must be an Integer index, otherwise the cast throws before anything is removed.
     */
    @Override
    public final void accept(Object entry) {
        switch (this.kind) {
            case 0:
                ((CTOMathImpl) this.target).removePermEnd(((Integer) entry).intValue());
                break;
            default:
                ((CTTrPrBaseImpl) this.target).removeGridBefore(((Integer) entry).intValue());
        }

    }
}
