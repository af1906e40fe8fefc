/*
 * Supplies the size of one XML child array. Kind 0 reads the year long array of a CTRImpl, and any
 * other kind reads the comment range end array of a CTTblImpl.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTblImpl;

public final class ArraySizeSupplier15 implements Supplier {
    public final int kind;
    public final XmlComplexContentImpl target;

    public ArraySizeSupplier15(XmlComplexContentImpl xmlComplexContentImpl, int i10) {
        this.kind = i10;
        this.target = xmlComplexContentImpl;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        switch (this.kind) {
            case 0:
                // The int result is autoboxed to Integer, which matches the explicit valueOf in
                // the other branch.
                return ((CTRImpl) this.target).sizeOfYearLongArray();
            default:
                return Integer.valueOf(((CTTblImpl) this.target).sizeOfCommentRangeEndArray());
        }
    }
}
