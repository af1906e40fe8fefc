/*
 * Throws IllegalArgumentException with the argument's toString as its message; a null argument
 * raises NullPointerException instead.
 */
package unnamed;

public final class ThrowHelper {
    public static void throwIllegalArgument(Object obj) {
        throw new IllegalArgumentException(obj.toString());
    }
}
