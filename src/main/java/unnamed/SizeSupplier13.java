/*
 * Supplies one value chosen by kind from a captured target. Kind 0 returns k51.g.a applied to the
 * target's e. Kind 1 returns the CTDirContentRunImpl's count of custom XML move-from range starts,
 * and any other kind returns the CTRImpl's sizeOfMonthLongArray. Both counts are boxed as Integer.
 */
package unnamed;

import java.util.function.Supplier;

import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTRImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTDirContentRunImpl;

public final class SizeSupplier13 implements Supplier {
    public final int kind;
    public final Object target;

    public SizeSupplier13(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return k51.g.a(((k51) this.target).e);
            case 1:
                return Integer.valueOf(((CTDirContentRunImpl) this.target).sizeOfCustomXmlMoveFromRangeStartArray());
            default:
                return Integer.valueOf(((CTRImpl) this.target).sizeOfMonthLongArray());
        }
    }
}
