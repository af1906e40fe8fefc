/*
 * Produces 8-byte DES keys, drawing random bytes until a key with odd parity is not weak.
 */
package unnamed;

public class DesKeyGenerator extends RandomBytesGenerator2 {
    @Override
    public byte[] generateBytes() {
        byte[] bArr = new byte[8];
        do {
            this.random.nextBytes(bArr);
            // Parity is set before the weak-key test, so the test checks the final key bytes.
            DesUtils.setOddParity(bArr);
        } while (DesUtils.isWeakKey(0, bArr));
        return bArr;
    }

    @Override
    public void initialize(KeyParams keyParams) {
        super.initialize(keyParams);
        int i = this.byteLength;
        // Lengths 0 and 7 become 8; any other value except 8 only logs a warning and is kept.
        if (i == 0 || i == 7) {
            this.byteLength = 8;
        } else if (i != 8) {
            Logger3.warn("DES key must be 64 bits long.");
        }
    }
}
