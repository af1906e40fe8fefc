/*
 * Builds a private key entry from an HPKE key format. The protobuf-lite builder gets a version, a
 * public key converted by HpkeUtil, and a copy of the private key bytes. The built proto is then
 * serialized and wrapped in a KeyEntry with the key type URL, the asymmetric-private material
 * type, parameters derived from the public key's variant, and the format's ID requirement.
 */
package unnamed;

import java.security.GeneralSecurityException;
import com.google.protobuf.GeneratedMessageLite;

public final class HpkePrivateKeyFactory implements KeyFactory {
  @Override
  public final KeyEntry createKey(final TableBase keyFormat) throws GeneralSecurityException {
    final HpkeKeyFormat format = (HpkeKeyFormat) keyFormat;
    final GeneratedMessageLite.Builder builder = HpkePrivateKey.newBuilder();
    // copyOnWrite makes the builder's instance mutable before each direct setter call on
    // builder.instance.
    builder.copyOnWrite();
    HpkePrivateKey.initVersion((HpkePrivateKey) builder.instance);
    final HpkePublicKey publicKey = HpkeUtil.toProtoPublicKey(format.publicKey);
    builder.copyOnWrite();
    HpkePrivateKey.setPublicKey((HpkePrivateKey) builder.instance, publicKey);
    final byte[] keyBytes = format.privateKey.bytes.toByteArray();
    // Copies the whole array, from offset 0 for its full length.
    final ProtoPayload byteString = ByteString2.copyFrom(0, keyBytes.length, keyBytes);
    builder.copyOnWrite();
    HpkePrivateKey.setPrivateKey((HpkePrivateKey) builder.instance, byteString);
    final ProtoPayload serialized = ((HpkePrivateKey) builder.build()).toByteString();
    final KeyParams parameters = HpkeUtil.toKeyParams(format.publicKey.parameters.variant);
    final Integer idRequirement = format.getIdRequirement();
    return KeyEntry.create("type.googleapis.com/google.crypto.tink.HpkePrivateKey", serialized, KeyMaterialType.ASYMMETRIC_PRIVATE, parameters, idRequirement);
  }
}
