/*
 * Two-element ASN.1 sequence of an algorithm value followed by a payload. It is built either from
 * an algorithm and raw bytes wrapped in ytd, or from elements 0 and 1 of an existing sequence.
 * toASN1Primitive writes the two back in that same order inside a gud.
 */
package unnamed;

public final class SignedPayloadSequence extends u2 {
    public final jc0 algorithm;
    public final y2 payload;

    public SignedPayloadSequence(jc0 algorithm, byte[] bArr) {
        this.algorithm = algorithm;
        this.payload = new ytd(bArr);
    }

    public SignedPayloadSequence(l3 sequence) {
        this.algorithm = jc0.j(sequence.z(0));
        this.payload = y2.w(sequence.z(1));
    }

    @Override
    public final h3 toASN1Primitive() {
        z1 vector = new z1(2);
        vector.a(this.algorithm);
        vector.a(this.payload);
        return new gud(vector);
    }
}
