/*
 * Singleton kt10 whose zza returns zzl() of the value currently supplied by wa10.b.
 */
package unnamed;

import java.util.List;

public final class ga20 implements kt10 {
    public static final ga20 a = new ga20();

    @Override
    public final Object zza() {
        List defaults = qk20.a;
        return wa10.b.get().zzl();
    }
}
