/*
 * Maps an Integer index to an XMLBeans call on a wrapped element, the call chosen by kind.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathArgImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTblImpl;

public final class ElementFunction implements Function {
    public final int kind;
    public final XmlComplexContentImpl element;

    public ElementFunction(XmlComplexContentImpl xmlComplexContentImpl, final int kind) {
        this.kind = kind;
        this.element = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object obj) {
        // Kind 0 inserts a new group-character child into a math argument at the index; any other
        // kind returns the table's move-to element at that index. A mismatched element type throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return ((CTOMathArgImpl) this.element).insertNewGroupChr(((Integer) obj).intValue());
            default:
                return ((CTTblImpl) this.element).getMoveToArray(((Integer) obj).intValue());
        }
    }
}
