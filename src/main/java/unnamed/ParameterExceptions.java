/*
 * Throws InvalidAlgorithmParameterException whose message is the given text followed directly by
 * the value's toString, with no separator.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;

public final class ParameterExceptions {
    public static void throwInvalidParameter(Object value, String message) throws InvalidAlgorithmParameterException {
        throw new InvalidAlgorithmParameterException(new StringBuilder(message).append(value.toString()).toString());
    }
}
