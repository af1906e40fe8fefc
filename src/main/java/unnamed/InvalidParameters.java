/*
 * Always throws InvalidParameterException carrying the given message; it never returns normally.
 */
package unnamed;

import java.security.InvalidParameterException;

public final class InvalidParameters {
    public static void throwInvalid(String str) {
        throw new InvalidParameterException(str);
    }
}
