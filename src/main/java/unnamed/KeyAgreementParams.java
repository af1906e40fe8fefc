/*
 * Immutable pair of static and ephemeral public keys for key agreement. The constructor reports
 * and aborts on either null key, and on keys whose domain parameters differ by equals, before any
 * field is set.
 */
package unnamed;

/**
 * Parameters for key agreement.
 */
public final class KeyAgreementParams implements ComparableKey {
    public final PublicKeyParams staticKey;
    public final PublicKeyParams ephemeralKey;

    public KeyAgreementParams(final PublicKeyParams staticKey, final PublicKeyParams ephemeralKey) {
        if (staticKey == null) {
            ErrorReporter2.report("staticPublicKey cannot be null");
            throw null;
        }
        if (ephemeralKey == null) {
            ErrorReporter2.report("ephemeralPublicKey cannot be null");
            throw null;
        }
        if (!staticKey.domainParams.equals(ephemeralKey.domainParams)) {
            Logger2.error("Static and ephemeral public keys have different domain parameters");
            throw null;
        }
        this.staticKey = staticKey;
        this.ephemeralKey = ephemeralKey;
    }
}
