/*
 * Supplies an Integer read from its target, with which choosing the source. 0 extracts a bit field
 * from a FlagRecord's flags, and any other value counts the custom XML insert range end elements
 * in a directional run.
 */
package unnamed;

import java.util.function.Supplier;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTDirContentRunImpl;

public final class ValueSupplier implements Supplier {
    public final int which;
    public final Object target;

    public ValueSupplier(Object obj, int i) {
        this.which = i;
        this.target = obj;
    }

    @Override
    public final Object get() {
        int i;
        int i2 = this.which;
        Object obj = this.target;
        switch (i2) {
            case 0:
                // Extract the masked bits and shift them down
                BitMask field = FlagRecord.FIELD;
                // For example, flags 0b10110000 with mask 0xF0 and shift 4 give 0b1011, which is
                // 11. The unsigned shift keeps a set top bit from making the result negative.
                i = (((FlagRecord) obj).flags & field.mask) >>> field.shift;
                break;
            default:
                return Integer.valueOf(((CTDirContentRunImpl) obj).sizeOfCustomXmlInsRangeEndArray());
        }
        return Integer.valueOf(i);
    }
}
