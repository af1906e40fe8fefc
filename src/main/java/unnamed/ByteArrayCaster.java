/*
 * Casts its argument to byte[]; null passes, other types throw ClassCastException.
 */
package unnamed;

public final class ByteArrayCaster implements ObjectFunction {
    @Override
    public final Object apply(Object obj) {
        return (byte[]) obj;
    }
}
