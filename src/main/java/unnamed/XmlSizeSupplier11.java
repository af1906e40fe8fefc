/*
 * Supplier that reports the length of one XMLBeans array property as an Integer, with the variant
 * choosing which property.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathArgImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBdoContentRunImpl;

public final class XmlSizeSupplier11 implements Supplier {
    public final int variant;
    public final XmlComplexContentImpl source;

    public XmlSizeSupplier11(XmlComplexContentImpl obj, int i) {
        this.variant = i;
        this.source = obj;
    }

    @Override
    public final Object get() {
        // Variant 0 counts smart tags on CTBdoContentRunImpl. Any other value counts move-from
        // entries on CTOMathArgImpl.
        switch (variant) {
            case 0:
                return Integer.valueOf(((CTBdoContentRunImpl) this.source).sizeOfSmartTagArray());
            default:
                return Integer.valueOf(((CTOMathArgImpl) this.source).sizeOfMoveFromArray());
        }
    }
}
