/*
 * Supplier that returns a value chosen by kind: kind 0 looks up the held ValueSource with its own
 * key, kind 1 returns the fmla group array size of a CTClientDataImpl, and any other kind returns
 * the dPt array size of a CTRadarSerImpl.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.Supplier;

import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTRadarSerImpl;

public final class SizeSupplier30 implements Supplier {
    public final int kind;
    public final Object target;

    public SizeSupplier30(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                {
                    ValueSource source = (ValueSource) this.target;
                    return source.lookup(source.key);
                }
            case 1:
                // Sizes are boxed as Integer because Supplier returns an object.
                return Integer.valueOf(((CTClientDataImpl) this.target).sizeOfFmlaGroupArray());
            default:
                return Integer.valueOf(((CTRadarSerImpl) this.target).sizeOfDPtArray());
        }
    }
}
