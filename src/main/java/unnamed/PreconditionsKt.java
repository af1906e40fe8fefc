/*
 * Static helpers that each throw one exception type carrying the given message; none of them
 * returns normally.
 */
package unnamed;

public final class PreconditionsKt {
    public static final void throwIllegalArgument(String string) {
        throw new IllegalArgumentException(string);
    }

    public static final void throwIllegalState(String string) {
        throw new IllegalStateException(string);
    }

    /**
     * Declared to return Void so a caller can use it where a value is expected, yet it throws
     * IllegalStateException just as throwIllegalState does.
     */
    public static final Void failIllegalState(String string) {
        throw new IllegalStateException(string);
    }

    public static final void throwIndexOutOfBounds(String string) {
        throw new IndexOutOfBoundsException(string);
    }

    public static final void throwUnsupported(String string) {
        throw new UnsupportedOperationException(string);
    }
}
