/*
 * Supplier that reports an element count from an XML bean and picks the bean type by kind. Kind 0
 * returns the alphaRepl count of a CTEffectContainerImpl, and every other kind returns the scheme
 * count of a CTRPrEltImpl, boxed as Integer.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTEffectContainerImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRPrEltImpl;

public final class SizeSupplier29 implements Supplier {
    /**
     * Must agree with the real class of target, or get throws ClassCastException.
     */
    public final int kind;
    public final XmlComplexContentImpl target;

    public SizeSupplier29(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        int i = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        switch (i) {
            case 0:
                return Integer.valueOf(((CTEffectContainerImpl) xmlComplexContentImpl).sizeOfAlphaReplArray());
            default:
                return Integer.valueOf(((CTRPrEltImpl) xmlComplexContentImpl).sizeOfSchemeArray());
        }
    }
}
