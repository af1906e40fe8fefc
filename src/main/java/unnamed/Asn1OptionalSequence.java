/*
 * Holds two required w2 values and one optional w2, and converts between them and an ASN.1
 * structure of two or three elements. getInstance reads the elements by position from whatever
 * l3.y returns. toASN1Primitive writes them back in the same order and drops the third when it is
 * null, so an object read from two elements writes out two again.
 */
package unnamed;

public final class Asn1OptionalSequence extends u2 {
    public w2 digestAlgorithm;
    public w2 digestEncryptionAlgorithm;
    public w2 keyEncryptionAlgorithm;

    public Asn1OptionalSequence() {
        this.digestAlgorithm = null;
        this.digestEncryptionAlgorithm = null;
        this.keyEncryptionAlgorithm = null;
    }

    /**
     * Leaves keyEncryptionAlgorithm null, so toASN1Primitive emits only two elements.
     */
    public Asn1OptionalSequence(w2 digestAlgorithm, w2 digestAlgorithm2) {
        this.digestAlgorithm = digestAlgorithm;
        this.digestEncryptionAlgorithm = digestAlgorithm2;
        this.keyEncryptionAlgorithm = null;
    }

    public Asn1OptionalSequence(w2 digestAlgorithm, w2 digestAlgorithm2, w2 digestAlgorithm3) {
        this.digestAlgorithm = digestAlgorithm;
        this.digestEncryptionAlgorithm = digestAlgorithm2;
        this.keyEncryptionAlgorithm = digestAlgorithm3;
    }

    public static Asn1OptionalSequence getInstance(Object obj) {
        // An existing instance is returned as is and null input yields null; any other object is
        // read element by element, by position.
        if (obj instanceof Asn1OptionalSequence) {
            return (Asn1OptionalSequence) obj;
        }
        if (obj != null) {
            l3 sequence = l3.y(obj);
            Asn1OptionalSequence asn1OptionalSequence = new Asn1OptionalSequence();
            asn1OptionalSequence.digestAlgorithm = (w2) sequence.z(0);
            asn1OptionalSequence.digestEncryptionAlgorithm = (w2) sequence.z(1);
            // the third element is optional
            if (sequence.size() > 2) {
                asn1OptionalSequence.keyEncryptionAlgorithm = (w2) sequence.z(2);
            }
            return asn1OptionalSequence;
        }
        return null;
    }

    @Override
    public final h3 toASN1Primitive() {
        z1 vector = new z1(3);
        vector.a(this.digestAlgorithm);
        vector.a(this.digestEncryptionAlgorithm);
        w2 digestAlgorithm = this.keyEncryptionAlgorithm;
        // A null third value is skipped rather than written, which keeps the element count at two.
        if (digestAlgorithm != null) {
            vector.a(digestAlgorithm);
        }
        return new gud(vector);
    }
}
