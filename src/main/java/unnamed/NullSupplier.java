/*
 * An ObjectProvider whose get returns null on every call.
 */
package unnamed;

public final class NullSupplier implements ObjectProvider {

    @Override
    public Object get() {
        return null;
    }
}
