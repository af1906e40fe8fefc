/*
 * Combines a set of Aead primitives, looked up by ciphertext, with a single primary primitive.
 * Decryption tries the entries that match the ciphertext and returns the first result that
 * succeeds. Encryption uses only the primary primitive. errorLogger and fallbackAead are touched
 * only through getClass, which throws NullPointerException if either one is null.
 */
package unnamed;

import java.security.GeneralSecurityException;

/**
 * Aead that encrypts with the primary entry and decrypts by trying each entry matching the
 * ciphertext.
 */
public final class MultiKeyAead implements Aead {
    public final PrimitiveSet<SourceHolder2> keysetAeads;
    public final SourceHolder2 primaryAead;
    public final io.sentry.profiling.c fallbackAead;
    public final io.sentry.profiling.c errorLogger;

    public MultiKeyAead(
            SourceHolder2 primaryAead,
            PrimitiveSet<SourceHolder2> keysetAeads,
            io.sentry.profiling.c fallbackAead,
            io.sentry.profiling.c errorLogger) {
        this.primaryAead = primaryAead;
        this.keysetAeads = keysetAeads;
        this.fallbackAead = fallbackAead;
        this.errorLogger = errorLogger;
    }

    @Override
    public final byte[] decrypt(byte[] ciphertext, byte[] associatedData)
            throws GeneralSecurityException {
        byte[] decryptedPayload = null;
        // entriesFor selects entries by the ciphertext itself, and they are tried in the order it
        // returns them.
        for (SourceHolder2 primitiveSetEntry : keysetAeads.entriesFor(ciphertext)) {
            Aead aead = primitiveSetEntry.primitive;
            try {
                // A GeneralSecurityException from one entry is swallowed so the next entry gets a
                // try; the first success returns at once.
                decryptedPayload = aead.decrypt(ciphertext, associatedData);
                errorLogger.getClass();
                return decryptedPayload;
            } catch (GeneralSecurityException e) {
                // try the next matching entry
            }
        }
        errorLogger.getClass();
        // Reached when no entry matches or every matching entry failed; both cases get the same
        // message.
        SecurityErrors.fail("decryption failed");
        // This line runs only if SecurityErrors.fail returns normally.
        return null;
    }

    @Override
    public final byte[] encrypt(byte[] plaintext, byte[] associatedData)
            throws GeneralSecurityException {
        Aead primitive;
        try {
            primitive = primaryAead.primitive;
            byte[] ciphertext = primitive.encrypt(plaintext, associatedData);
            int length = plaintext.length;
            fallbackAead.getClass();
            return ciphertext;
        } catch (GeneralSecurityException e) {
            fallbackAead.getClass();
            // The original exception is rethrown unchanged after the null check on fallbackAead.
            throw e;
        }
    }
}
