/*
 * Supplier that returns a new empty Stack on every get.
 */
package unnamed;

public final class StackSupplier implements java.util.function.Supplier {
    @Override
    public final Object get() {
        return new java.util.Stack();
    }
}
