/*
 * Always throws SignatureException with the argument's toString() as message; a null argument
 * throws NullPointerException instead.
 */
package unnamed;

import java.security.SignatureException;

public final class SignatureThrower {
    public static void throwSignatureException(Object obj) throws SignatureException {
        throw new SignatureException(obj.toString());
    }
}
