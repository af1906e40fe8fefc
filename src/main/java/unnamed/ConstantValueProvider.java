/*
 * Returns the value fixed at construction from every a call, ignoring its argument.
 */
package unnamed;

public final class ConstantValueProvider implements ihc {
    public final Object value;

    public ConstantValueProvider(Object value) {
        this.value = value;
    }

    @Override
    public final Object a(b1r s) {
        return this.value;
    }
}
