/*
 * Singleton that returns wa10.b.get().i() narrowed to an int and boxed.
 */
package unnamed;

import java.util.List;

public final class IntConfigSupplier implements kt10 {
    public static final IntConfigSupplier INSTANCE = new IntConfigSupplier();

    @Override
    public final Object zza() {
        List flags = qk20.a;
        return (int) wa10.b.get().i();
    }
}
