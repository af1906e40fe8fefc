/*
 * Exposes an array-size query on a bound bean as a Supplier. get boxes the int count into an
 * Integer, and the selector fixed at construction decides which concrete bean type the target is
 * cast to.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTRectImpl;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentRunImpl;

// Returns the size of an array of the bound XML bean; kind picks which array.
public final class ArraySizeSupplier9 implements Supplier {
    public final int kind;
    public final XmlComplexContentImpl target;

    public ArraySizeSupplier9(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        XmlComplexContentImpl t = this.target;
        switch (kind) {
            case 0:
                // Selector 0 expects a VML rectangle bean, and every other value expects a
                // run-level content bean. A mismatch throws ClassCastException.
                return ((CTRectImpl) t).sizeOfExtrusionArray();
            default:
                return ((CTSdtContentRunImpl) t).sizeOfProofErrArray();
        }
    }
}
