/*
 * Pairs an ic0 value with a z2 value and, in toASN1Primitive, adds them in that order to a y1
 * wrapped in a new fud.
 */
package unnamed;

public final class KeyValueSequence2 extends t2 {
    public final ic0 algorithm;
    public final z2 encryptedKeyset;

    public KeyValueSequence2(ic0 algorithmIdentifier, byte[] bytes) {
        this.algorithm = algorithmIdentifier;
        this.encryptedKeyset = new xtd(bytes);
    }

    /**
     * Takes the ic0 from sequence.t(0) and the z2 from sequence.t(1), the same order in which
     * toASN1Primitive adds them.
     */
    public KeyValueSequence2(m3 sequence) {
        this.algorithm = ic0.h(sequence.t(0));
        this.encryptedKeyset = z2.s(sequence.t(1));
    }

    @Override
    public final g3 toASN1Primitive() {
        y1 encodingVector = new y1();
        encodingVector.a(this.algorithm);
        encodingVector.a(this.encryptedKeyset);
        return new fud(encodingVector);
    }
}
