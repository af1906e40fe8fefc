/*
 * Supplies one Integer computed from a captured target; the variant given at construction chooses
 * a flag-field read or one of two XMLBeans element counts.
 */
package unnamed;

import java.util.function.Supplier;

import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTMRImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRImpl;

public final class XmlSizeSupplier6 implements Supplier {
    public final int variant;
    public final Object target;

    public XmlSizeSupplier6(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        int size;
        int variant = this.variant;
        Object target = this.target;
        switch (variant) {
            case 0:
                FlagsRecord record = (FlagsRecord) target;
                BitFieldSpec field = FlagsRecord.FLAG_FIELD;
                // Masks the flags and shifts the field down: with mask 0x30 and shift 4, flags
                // 0x35 give 0x30 >>> 4 = 3. The unsigned shift keeps the result non-negative even
                // when the mask includes the sign bit.
                return Integer.valueOf((record.flags & field.mask) >>> field.shift);
            case 1:
                // Variant 1 returns sizeOfEArray of a CTMRImpl, and any other variant returns
                // sizeOfDayShortArray of a CTRImpl.
                size = ((CTMRImpl) target).sizeOfEArray();
                break;
            default:
                size = ((CTRImpl) target).sizeOfDayShortArray();
                break;
        }
        return Integer.valueOf(size);
    }
}
