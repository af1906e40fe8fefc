/*
 * A SHA-3 digest on the Digest2 base that limits output to 224, 256, 384 or 512 bits, defaults to
 * 256, and appends the SHA-3 domain suffix before finishing.
 */
package unnamed;

public final class SHA3Digest extends Digest2 {
    private static int checkBitLength(int bitLength) {
        switch (bitLength) {
            case 224:
            case 256:
            case 384:
            case 512:
                return bitLength;
            default:
                // Any other length, such as 128, fails here with this message.
                Failures.fail(Messages.format(bitLength, "'bitLength' ", " not supported for SHA-3"));
                throw null;
        }
    }

    public SHA3Digest() {
        this(256);
    }

    public SHA3Digest(int bitLength) {
        super(checkBitLength(bitLength));
    }

    // Skips the bit length check.
    public SHA3Digest(int bitLength, int ignored) {
        super(bitLength);
    }

    public SHA3Digest(Digest2 source) {
        super(source);
    }

    @Override
    public final int doFinal(byte[] bArr, int i) {
        // Absorbs the two-bit value 2, the SHA-3 domain suffix, before the base class pads and
        // squeezes.
        absorbBits(2, 2);
        return super.doFinal(bArr, i);
    }

    @Override
    public final String getAlgorithmName() {
        return "SHA3-" + fixedOutputLength;
    }
}
