/*
 * Function over an XML element that takes an index. Kind 0 reads a color entry from a
 * CTRPrOriginalImpl, and any other kind inserts a new custom XML element into a CTTxbxContentImpl.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRPrOriginalImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTxbxContentImpl;

public final class XmlItemFunction implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlItemFunction(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object index) {
        // target must match kind and index must be an Integer, or the casts throw
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return ((CTRPrOriginalImpl) this.target).getColorArray(((Integer) index).intValue());
            default:
                return ((CTTxbxContentImpl) this.target).insertNewCustomXml((Integer) index);
        }
    }
}
