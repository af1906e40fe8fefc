/*
 * Supplies either the count of n-ary elements in a math argument, for kind 0, or the current value
 * of a value holder, for any other kind. The target's type must match the kind.
 */
package unnamed;

import java.util.function.Supplier;

import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathArgImpl;

public final class SizeSupplier27 implements Supplier {
    public final int kind;
    public final Object target;

    public SizeSupplier27(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return ((CTOMathArgImpl) this.target).sizeOfNaryArray();
            default:
                return ((ValueHolder) this.target).value;
        }
    }
}
