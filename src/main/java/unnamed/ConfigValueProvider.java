/*
 * Singleton supplier whose getValue returns the current value of the holder in FlagSource.HOLDER,
 * read anew on each call.
 */
package unnamed;

import java.util.List;

public final class ConfigValueProvider implements Supplier2 {
    public static final ConfigValueProvider INSTANCE = new ConfigValueProvider();

    @Override
    public final Object getValue() {
        List list = FlagDefaults.VALUES;
        return FlagSource.HOLDER.get().currentValue();
    }
}
