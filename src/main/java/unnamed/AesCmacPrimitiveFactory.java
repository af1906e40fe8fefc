/*
 * Builds a MAC primitive from a Key2 that must be a CmacKey. It rejects keys whose parameters give
 * a size other than 32, and it rejects use when the FIPS check does not allow non-FIPS algorithms.
 * Otherwise it prefers an AesCmacFactory object backed by the security provider and returns an
 * EmptyConfig when no provider exists or the provider path throws.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.Provider;

public final class AesCmacPrimitiveFactory implements PrimitiveFactory {
  public AesCmacPrimitiveFactory() {}

  @Override
  public final Object createPrimitive(Key2 key2)
      throws GeneralSecurityException {
    // The cast throws ClassCastException for any Key2 that is not a CmacKey, before any size check
    // runs.
    CmacKey key = (CmacKey) key2;
    if (key.parameters.keySize != 32) {
      SecurityFailures.fail("AesCmacKey size wrong, must be 32 bytes");
      // Reached only if SecurityFailures.fail returns normally instead of throwing.
      return null;
    }
    if (!FipsCheck.Compatibility.ALGORITHM_NOT_FIPS.isAllowed()) {
      SecurityFailures.fail("Cannot use AES-CMAC in FIPS-mode.");
      return null;
    }
    final Provider provider = ProviderUtils.getSecurityProvider();
    if (provider != null) {
      try {
        return AesCmacFactory.create(key, provider);
      } catch (GeneralSecurityException e) {
        // fall back to the built-in implementation below
      }
    }
    return new EmptyConfig();
  }
}
