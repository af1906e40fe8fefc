/*
 * Reports an array size from an XML bean chosen by kind. Kind 0 returns the green-mod count of a
 * CTHslColorImpl, and any other kind the perm-start count of a CTRubyContentImpl.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTHslColorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRubyContentImpl;

public final class XmlSizeSupplier15 implements Supplier {

    public final int kind;

    public final XmlComplexContentImpl target;

    public XmlSizeSupplier15(XmlComplexContentImpl xmlComplexContentImpl, int kind) {
        this.kind = kind;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final Object get() {
        // The count comes back boxed as an Integer; a target that does not match kind throws
        // ClassCastException.
        switch (kind) {
            case 0:
                return ((CTHslColorImpl) target)
                        .sizeOfGreenModArray();
            default:
                return ((CTRubyContentImpl) target)
                        .sizeOfPermStartArray();
        }
    }
}
