/*
 * Returns a boxed count chosen by kind: kind 0 counts pic elements of a group shape, and any other
 * kind returns the size of a SizedHolder; a target of the wrong type fails on the cast inside get.
 */
package unnamed;

import java.util.function.Supplier;

import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTGroupShapeImpl;

public final class IndexedSupplier implements Supplier {
    public final Object target;
    public final int kind;

    public IndexedSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                return ((CTGroupShapeImpl)target).sizeOfPicArray();
            }
            default: {
                return ((SizedHolder)target).size();
            }
        }
    }
}
