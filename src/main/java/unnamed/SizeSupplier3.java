/*
 * Supplier chosen by kind: 0 returns the count field of a CountHolder target, and any other kind
 * returns the pattern fill array size of a CTBackgroundFillStyleListImpl. Both results are
 * returned boxed.
 */
package unnamed;

import java.util.function.Supplier;

import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTBackgroundFillStyleListImpl;

public final class SizeSupplier3 implements Supplier {
    public final int kind;
    public final Object target;

    public SizeSupplier3(final Object target, final int kind) {
        this.kind= kind;
        this.target= target;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            default: {
                return ((CTBackgroundFillStyleListImpl)this.target).sizeOfPattFillArray();
            }
            case 0: {
                return ((CountHolder)this.target).count;
            }
        }
    }
}
