/*
 * SHA-512 built on LongDigest. reset loads eight starting chaining words, and doFinal writes the
 * finished words out as a 64-byte big-endian result. copy and copyFrom copy the running state.
 */
package unnamed;

public final class Sha512Digest extends LongDigest {
    public Sha512Digest() {
    }

    public Sha512Digest(LongDigest longDigest) {
        super(longDigest);
    }

    @Override
    public final void copyFrom(Memoable memoable) {
        // The cast means copyFrom accepts only another Sha512Digest.
        copyIn((Sha512Digest) memoable);
    }

    @Override
    public final Memoable copy() {
        return new Sha512Digest(this);
    }

    @Override
    public final int doFinal(byte[] bArr, int i) {
        // The caller must have 64 bytes free from offset i. Each of the eight 64-bit words fills 8
        // bytes, at i, i+8, up to i+56.
        finish();
        Pack.longToBigEndian(h1, i, bArr);
        Pack.longToBigEndian(h2, i + 8, bArr);
        Pack.longToBigEndian(h3, i + 16, bArr);
        Pack.longToBigEndian(h4, i + 24, bArr);
        Pack.longToBigEndian(this.h5, i + 32, bArr);
        Pack.longToBigEndian(h6, i + 40, bArr);
        Pack.longToBigEndian(h7, i + 48, bArr);
        Pack.longToBigEndian(h8, i + 56, bArr);
        // Resetting after output lets the same instance hash a new message right away.
        reset();
        return 64;
    }

    @Override
    public final String getAlgorithmName() {
        return "SHA-512";
    }

    @Override
    public final int getDigestSize() {
        return 64;
    }

    @Override
    public final void reset() {
        // The base reset is called first; the eight words are then set to fixed starting values.
        super.reset();
        h1 = 7640891576956012808L;
        h2 = -4942790177534073029L;
        h3 = 4354685564936845355L;
        h4 = -6534734903238641935L;
        this.h5 = 5840696475078001361L;
        h6 = -7276294671716946913L;
        h7 = 2270897969802886507L;
        h8 = 6620516959819538809L;
    }
}
