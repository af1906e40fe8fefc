/*
 * Builds a Tink key template for XChaCha20-Poly1305. The parameters' variant picks the output
 * prefix type, and the serialized key format comes from KeyFormatMessage. Key specs of any other
 * class fail the cast.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class XChaCha20KeyFactory implements CollectionSupplier {
  @Override
  public TemplateData newKey(KeySpec2 keySpec) throws GeneralSecurityException {
    XChaCha20Parameters xChaCha20KeyFormat = (XChaCha20Parameters) keySpec;
    PrefixType prefixType = PrefixTypes.fromVariant(xChaCha20KeyFormat.variant);
    return TemplateData.create(
        "type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key",
        KeyFormatMessage.instance().toBytes(),
        prefixType);

  }
}
