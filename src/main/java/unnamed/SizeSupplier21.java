/*
 * Returns a child count boxed as Integer, chosen by kind. Kind 0 counts val entries of client
 * data, kind 1 counts w entries of paragraph run properties, and any other kind asks
 * SizedSource.sizeOf.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.Supplier;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTParaRPrImpl;

public final class SizeSupplier21 implements Supplier {
    public final int kind;
    public final Object target;

    public SizeSupplier21(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final Object get() {
        // target's runtime type must match the branch for kind, or the cast throws
        // ClassCastException.
        switch (this.kind) {
            default: {
                return SizedSource.sizeOf((SizedSource)this.target);
            }
            case 1: {
                return ((CTParaRPrImpl)((Object)this.target)).sizeOfWArray();
            }
            case 0: {
                return ((CTClientDataImpl)((Object)this.target)).sizeOfValArray();
            }
        }
    }
}
