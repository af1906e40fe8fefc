/*
 * Function that maps an Integer index to an XML bean result, with kind choosing which operation
 * runs on the wrapped node.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBodyImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRPrImpl;

public final class XmlApplyFunction implements Function {
    public final XmlComplexContentImpl node;

    public XmlApplyFunction(XmlComplexContentImpl node, int i) {
        this.kind = i;
        this.node = node;
    }

    @Override
    public final Object apply(Object obj) {
        int kind = this.kind;
        XmlComplexContentImpl node = this.node;
        switch (kind) {
            case 0:
                // Kind 0 needs a CTBodyImpl node; it inserts a new permStart element at the given
                // index and returns that element.
                return ((CTBodyImpl) node).insertNewPermStart(((Integer) obj).intValue());
            default:
                // Any other kind needs a CTRPrImpl and returns its u element at that index. A
                // mismatched node throws ClassCastException, and so does a non-Integer argument.
                return ((CTRPrImpl) node).getUArray(((Integer) obj).intValue());
        }
    }

    public final int kind;
}
