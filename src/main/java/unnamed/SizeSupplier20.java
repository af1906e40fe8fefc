/*
 * Supplier that returns an element count from an XMLBeans object, boxed as an Integer. Kind 0
 * returns sizeOfPArray of a CTBodyImpl; any other kind returns sizeOfOuterShdwArray of a
 * CTEffectContainerImpl.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTEffectContainerImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBodyImpl;

public final class SizeSupplier20 implements Supplier {
    public final int kind;
    public final XmlComplexContentImpl target;

    public SizeSupplier20(XmlComplexContentImpl xmlComplexContentImpl, int kind) {
        this.kind = kind;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final Object get() {
        // Only kind 0 returns inside the switch; every other value falls through to the statement
        // after it.
        switch (this.kind) {
            case 0 -> {
                return ((CTBodyImpl) this.target).sizeOfPArray();
            }
        }
        return ((CTEffectContainerImpl) this.target).sizeOfOuterShdwArray();
    }
}
