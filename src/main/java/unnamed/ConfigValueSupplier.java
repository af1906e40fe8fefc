package unnamed;

import java.util.List;

public final class ConfigValueSupplier implements Supplier2 {
    public static final ConfigValueSupplier INSTANCE = new ConfigValueSupplier();

    @Override
    public final Object get() {
        // reading the list makes sure its class is initialized
        List flagList = FlagListHolder.list;
        // Casts supplier.value to FeatureFlags; any other type throws ClassCastException.
        return ((FeatureFlags) FeatureFlagHolder.INSTANCE.supplier.value).flagValue();
    }
}
