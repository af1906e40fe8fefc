/*
 * Callback that always returns the empty string.
 */
package unnamed;

public final class EmptyStringSupplier implements NoParamCallback {
    @Override
    public final java.lang.Object invoke() {
        return "";
    }
}
