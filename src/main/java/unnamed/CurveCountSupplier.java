/*
 * Wraps one target and returns a count from it, picked by kind: kind 0 reads the target's byte as
 * an unsigned int (a byte of -1 gives 255), kind 1 counts a VML group's curves, and any other kind
 * counts the custom XML move-to range ends in a Word content run.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTGroupImpl;

import java.util.function.Supplier;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentRunImpl;

public final class CurveCountSupplier implements Supplier {
    public final int kind;
    public final Object target;

    public CurveCountSupplier(Object obj, int n) {
        this.kind = n;
        this.target = obj;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // Masking with 255 drops the sign extension, so the result is always 0 to 255.
                return Integer.valueOf(((ByteHolder) this.target).value & 255);
            case 1:
                return Integer.valueOf(((CTGroupImpl) this.target).sizeOfCurveArray());
            default:
                return Integer.valueOf(((CTSdtContentRunImpl) this.target).sizeOfCustomXmlMoveToRangeEndArray());
        }
    }
}
