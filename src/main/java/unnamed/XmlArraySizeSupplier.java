/*
 * Supplier that returns the size of one repeated XML child array, chosen by kind: 0 a body's
 * customXmlInsRangeStart elements, 1 an effect container's cont elements, and any other kind a
 * spreadsheet run property's rFont elements.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTEffectContainerImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRPrEltImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBodyImpl;

public final class XmlArraySizeSupplier implements Supplier {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlArraySizeSupplier(final XmlComplexContentImpl target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object get() {
        // A target that is not the impl type for kind fails the cast with ClassCastException; the
        // count comes back boxed as an Integer.
        switch (this.kind) {
            default: {
                return ((CTRPrEltImpl)this.target).sizeOfRFontArray();
            }
            case 1: {
                return ((CTEffectContainerImpl)this.target).sizeOfContArray();
            }
            case 0: {
                return ((CTBodyImpl)this.target).sizeOfCustomXmlInsRangeStartArray();
            }
        }
    }
}
