/*
 * A one-argument function that turns a Base64 string into an elliptic-curve public key.
 */
package unnamed;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import kotlin.jvm.functions.Function1;

public final class EcPublicKeyDecoder implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        try {
            String str = (String) obj;
            // A null input fails here with NullPointerException, before any decoding.
            str.getClass();
            // Flag 2 is Base64.NO_WRAP; malformed Base64 raises IllegalArgumentException.
            byte[] decode = Base64.decode(str, 2);
            // The bytes must be an X.509 SubjectPublicKeyInfo encoding, or generatePublic throws
            // InvalidKeySpecException.
            PublicKey generatePublic = KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(decode));
            generatePublic.getClass();
            return generatePublic;
        } catch (Throwable th) {
            // Checked exceptions pass out of invoke unwrapped, since Function1 declares none.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
