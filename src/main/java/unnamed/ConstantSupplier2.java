/*
 * Holds one value fixed at construction and returns that same reference from every getValue call.
 */
package unnamed;

public final class ConstantSupplier2 implements AutoStopSettings {
    public final Object value;

    public ConstantSupplier2(Object value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }
}
