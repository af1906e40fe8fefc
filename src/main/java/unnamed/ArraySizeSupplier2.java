/*
 * Reports the length of a repeated child list of an XML-bean object, with the target type chosen
 * by the index given at construction: 0 uses the first type and every other value the second.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTTableImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathArgImpl;

public final class ArraySizeSupplier2 implements Supplier {
    public final int index;
    public final XmlComplexContentImpl target;

    public ArraySizeSupplier2(final XmlComplexContentImpl target, final int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object get() {
        // The int count is returned boxed as an Integer; a target of another runtime type than the
        // chosen cast throws ClassCastException.
        return switch (this.index) {
            case 0 -> ((CTOMathArgImpl) this.target).sizeOfFArray();
            default -> ((CTTableImpl) this.target).sizeOfTrArray();
        };
    }
}
