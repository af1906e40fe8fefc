/*
 * Decrypts with a two-part key whose part sizes come from ChunkParams. The key bytes are split
 * into two parts and built into an AeadKey for AeadFactory. A prefix of the ciphertext is dropped
 * before decryption.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Arrays;

public final class ChunkedAeadDecrypter implements AeadCipher {
    public final ChunkParams params;
    public final int keyLength;

    public ChunkedAeadDecrypter(ChunkParams chunkParams) {
        this.params = chunkParams;
        this.keyLength = chunkParams.firstKeySize + chunkParams.secondKeySize;
    }

    @Override
    public final byte[] encrypt(byte[] bArr, int i, byte[] bArr2) throws GeneralSecurityException {
        // Needs at least i bytes of ciphertext; the first i bytes are skipped and the rest is
        // decrypted with empty associated data.
        if (bArr2.length >= i) {
            byte[] bArrCopyOfRange = Arrays.copyOfRange(bArr2, i, bArr2.length);
            ChunkParams chunkParams = this.params;
            byte[] bArrCopyOf = Arrays.copyOf(bArr, chunkParams.firstKeySize);
            int firstKeySize = chunkParams.firstKeySize;
            // Example: firstKeySize 16 and secondKeySize 32 take key parts [0,16) and [16,48) of
            // bArr, so keyLength is 48.
            byte[] bArrCopyOfRange2 = Arrays.copyOfRange(bArr, firstKeySize, chunkParams.secondKeySize + firstKeySize);
            AeadKey.Builder builder = new AeadKey.Builder();
            builder.firstKey = null;
            builder.secondKey = null;
            builder.extra = null;
            builder.parameters = chunkParams;
            builder.firstKey = new LocaleHolder(KeyMaterial.wrap(bArrCopyOf));
            builder.secondKey = new LocaleHolder(KeyMaterial.wrap(bArrCopyOfRange2));
            return AeadFactory.create(builder.build()).decrypt(bArrCopyOfRange, AssociatedData.EMPTY);
        }
        CryptoErrors.fail("ciphertext too short");
        return null;
    }

    @Override
    public final int getIvLength() {
        return this.keyLength;
    }
}
