/*
 * Supplies the zzm() result of the object currently held in wa10.b, through the shared INSTANCE.
 */
package unnamed;

import java.util.List;

public final class ConfigValueSupplier3 implements Supplier2 {
    public static final ConfigValueSupplier3 INSTANCE = new ConfigValueSupplier3();

    @Override
    public final Object zza() {
        List values = qk20.a;
        return wa10.b.get().zzm();
    }
}
