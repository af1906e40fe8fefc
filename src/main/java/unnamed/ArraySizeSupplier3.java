/*
 * Returns the current size of one XML array as a boxed Integer, and kind chooses which typed
 * XMLBeans object and counter to use: kind 0 counts the del entries of a CTBodyImpl, and any other
 * kind counts the effect styles of a CTEffectStyleListImpl.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTEffectStyleListImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBodyImpl;

public final class ArraySizeSupplier3 implements Supplier {
    public final int kind;
    public final XmlComplexContentImpl target;

    public ArraySizeSupplier3(XmlComplexContentImpl obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        int size;
        int i = this.kind;
        XmlComplexContentImpl xmlObject = this.target;
        switch (i) {
            case 0:
                // If target is not the type that kind selects, the cast throws ClassCastException
                // before any count is read.
                size = ((CTBodyImpl) xmlObject).sizeOfDelArray();
                break;
            default:
                size = ((CTEffectStyleListImpl) xmlObject).sizeOfEffectStyleArray();
                break;
        }
        return Integer.valueOf(size);
    }
}
