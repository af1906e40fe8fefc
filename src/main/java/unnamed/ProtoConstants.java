/*
 * Holds four shared ComposableBlock constants and a singleton Supplier2. Its get reads the current
 * value from FlagRegistry.SUPPLIER and returns it as an int.
 */
package unnamed;

import java.util.List;

public final class ProtoConstants implements Supplier2 {

    public static final ComposableBlock primaryContent = new ComposableBlock(-355201498,
        new PrimaryContent(), false);

    public static final ComposableBlock secondaryContent = new ComposableBlock(654228399,
        new SecondaryContent(), false);

    public static final ComposableBlock tertiaryContent = new ComposableBlock(-383358351,
        new TertiaryContent(), false);

    public static final ComposableBlock quaternaryContent = new ComposableBlock(-73701432,
        new QuaternaryContent(), false);

    public static final ProtoConstants INSTANCE = new ProtoConstants();

    @Override
    public Object get() {
        List list = FeatureDefaults.DEFAULTS;
        int result = (int) FlagRegistry.SUPPLIER.get().getValue();
        // The int is boxed back to Integer because get returns Object.
        return result;
    }
}
