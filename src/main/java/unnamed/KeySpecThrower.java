/*
 * Always throws InvalidKeySpecException with prefix, value and a period; prefix "size " with value
 * 3 gives "size 3.".
 */
package unnamed;

import java.security.spec.InvalidKeySpecException;

public final class KeySpecThrower {
    public static void throwInvalidKeySpec(Object value, String prefix) throws InvalidKeySpecException {
        StringBuilder message = new StringBuilder(prefix);
        message.append(value);
        message.append(".");
        throw new InvalidKeySpecException(message.toString());
    }
}
