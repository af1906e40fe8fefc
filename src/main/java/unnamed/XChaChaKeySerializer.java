/*
 * Serializes an XChaCha20-Poly1305 key. It copies the raw key bytes into a protobuf key message
 * and serializes that message. It returns the result with the type URL, the constant g220.c, the
 * prefix t330.a derives from the key's parameters, and the key's optional ID requirement.
 */
package unnamed;

import java.security.GeneralSecurityException;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

public final class XChaChaKeySerializer
implements n140 {
    @Override
    public final n120 a(r6 r) throws GeneralSecurityException {
        eo20 key = (eo20)r;
        GeneratedMessageLite.Builder builder = l350.y();
        byte[] keyBytes = key.b.a.b();
        ByteString keyValue = ByteString.copyFrom(keyBytes, 0, keyBytes.length);
        builder.f();
        l350.x((l350)builder.b, keyValue);
        ByteString serialized = ((l350)builder.e()).c();
        a220 outputPrefix = t330.a(key.a_4.a_4);
        Integer idRequirement = key.d;
        return n120.a("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key", serialized, g220.c, outputPrefix, idRequirement);
    }
}
