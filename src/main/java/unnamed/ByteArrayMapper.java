/*
 * Hands back its input unchanged, cast to a byte array; any other non-null input throws
 * ClassCastException.
 */
package unnamed;

public final class ByteArrayMapper implements ValueFunction {
    public static final ByteArrayMapper INSTANCE = new ByteArrayMapper();

    @Override
    public final Object apply(Object input) {
        byte[] bytes = (byte[])input;
        return bytes;
    }
}
