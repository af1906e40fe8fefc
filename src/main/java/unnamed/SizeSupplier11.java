/*
 * A Supplier that returns a count chosen by variant. 0 counts the ink children of a CTShapeImpl;
 * any other value counts a CountingSource's items through the shared COUNTER.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTShapeImpl;

import java.util.function.Supplier;

public final class SizeSupplier11 implements Supplier {
    public final int variant;
    public final Object target;

    public SizeSupplier11(Object o, int i) {
        variant = i;
        target = o;
    }

    @Override
    public final Object get() {
        int variant = this.variant;
        Object target = this.target;
        switch (variant) {
            case 0:
                // The int is autoboxed to Integer. A target of the wrong class for its variant
                // throws ClassCastException.
                return ((CTShapeImpl) target).sizeOfInkArray();
            default:
                {
                    CountingSource source = (CountingSource) target;
                    return CountingSource.COUNTER.count(source.items);
                }
        }
    }
}
