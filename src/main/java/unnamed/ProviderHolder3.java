/*
 * Singleton ComponentFactory that wraps one MeasurementFixFlag in an InstanceSuppliers.Holder when
 * it is built. get() returns the held value cast to MeasurementFlags.
 */
package unnamed;

public final class ProviderHolder3 implements ComponentFactory {
    public static final ProviderHolder3 INSTANCE;
    public final InstanceSuppliers.Holder provider;

    static {
        INSTANCE = new ProviderHolder3();
    }

    public ProviderHolder3() {
        MeasurementFixFlag flag = new MeasurementFixFlag();
        this.provider = new InstanceSuppliers.Holder<>(flag);
    }

    @Override
    public final Object get() {
        return (MeasurementFlags) this.provider.value;
    }
}
