/*
 * Turns a ChaCha20-Poly1305 key object into a protobuf-backed key serialization. It copies the raw
 * key bytes into a key proto, serializes that proto, and tags it with the key type URL, the
 * symmetric material type, an output prefix type taken from the parameters' variant, and the key's
 * ID requirement.
 */
package unnamed;

import java.security.GeneralSecurityException;
import com.google.protobuf.GeneratedMessageLite;

public final class ChaCha20Poly1305KeyManager implements KeySerializer {
    @Override
    public final ProtoKeySerialization createKey(Key2 key2) throws GeneralSecurityException {
        ChaCha20Poly1305Key chaCha20Poly1305KeyFormat = (ChaCha20Poly1305Key) key2;
        GeneratedMessageLite.Builder builder = ChaCha20Poly1305KeyProto.newBuilder();
        byte[] b = chaCha20Poly1305KeyFormat.keyBytes.bytes.toByteArray();
        ProtoPayload copyFrom = ByteString2.copyFrom(0, b.length, b);
        // copyOnWrite must run before the builder's instance is changed in place, so that the key
        // value is set on the builder's own copy.
        builder.copyOnWrite();
        ChaCha20Poly1305KeyProto.setKeyValue((ChaCha20Poly1305KeyProto) builder.instance, copyFrom);
        ProtoPayload output = ((ChaCha20Poly1305KeyProto) builder.build()).toByteString();
        String typeUrl = "type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key";
        return ProtoKeySerialization.create(typeUrl, output, KeyMaterialType.SYMMETRIC, ChaCha20Poly1305ProtoConverter.toOutputPrefixType(chaCha20Poly1305KeyFormat.parameters.variant), chaCha20Poly1305KeyFormat.idRequirement);
    }
}
