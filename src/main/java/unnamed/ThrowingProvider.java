/*
 * Throws a ProcessException with the stored message on every get and never returns a value.
 */
package unnamed;

public final class ThrowingProvider implements ValueSource<Object> {
    public final String message;

    public ThrowingProvider(String str) {
        this.message = str;
    }

    @Override
    public final Object get() {
        throw new ProcessException(this.message);
    }
}
