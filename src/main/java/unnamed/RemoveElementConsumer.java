/*
 * A Consumer that removes the element at a given Integer index from an XML bean. Kind 0 removes a
 * bookmark end from a math argument; any other kind removes a table part from a table-parts list.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathArgImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTablePartsImpl;

public final class RemoveElementConsumer implements Consumer {
    public final int kind;
    public final XmlComplexContentImpl target;

    /**
     * The argument order is target and then kind.
     */
    public RemoveElementConsumer(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        // The target's class must match kind, and the argument is cast to Integer, so a null
        // argument is passed on as null.
        switch (this.kind) {
            case 0:
                ((CTOMathArgImpl) this.target).removeBookmarkEnd((Integer) obj);
                return;
            default:
                ((CTTablePartsImpl) this.target).removeTablePart((Integer) obj);
                return;
        }
    }
}
