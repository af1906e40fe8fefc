/*
 * Static helpers that throw on every call.
 */
package unnamed;

import java.security.InvalidKeyException;

public final class ErrorThrower4 {

    public static void throwInvalidKey(String str) throws InvalidKeyException {
        throw new InvalidKeyException(str);
    }

    public static void throwIllegalArgument(String str, float f, Object obj, float f2, Object obj2) {
        // Appends the five values in order, so ("w=", 1.5f, "px h=", 2.0f, "px") gives "w=1.5px
        // h=2.0px".
        throw new IllegalArgumentException(new StringBuilder(str).append(f).append(obj).append(f2).append(obj2).toString());
    }

}
