/*
 * ASN.1 value made of one byte-array element followed by three required and one optional INTEGER.
 * It can be read from a parsed sequence and written back to a DerSequence, with getInstance as the
 * usual entry point.
 */
package unnamed;

import java.math.BigInteger;

public final class BigIntegerSequence extends Asn1Object2 {
    public final byte[] encoded;
    public final BigInteger first;
    public final BigInteger second;
    public final BigInteger third;
    public final BigInteger fourth;

    /**
     * fourth may be null, in which case toASN1Primitive writes only four elements.
     */
    public BigIntegerSequence(byte[] encoded, BigInteger first, BigInteger second, BigInteger third, BigInteger fourth) {
        this.encoded = ArrayUtils.clone(encoded);
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public BigIntegerSequence(DerSequenceBase sequence) {
        // Only 4 or 5 elements are accepted; any other size goes to Logger2.fail, and if that
        // returns, throw null raises a NullPointerException, so no half-built object is returned.
        if (sequence.size() != 4 && sequence.size() != 5) {
            Logger2.fail(SequenceMessages.withSize(sequence, new StringBuilder("invalid sequence: size = ")));
            throw null;
        }
        this.encoded = ArrayUtils.clone(Asn1StreamParser.getInstance(sequence.getObjectAt(0)).octets);
        this.first = IntegerElement.getInstance(sequence.getObjectAt(1)).getValue();
        this.second = IntegerElement.getInstance(sequence.getObjectAt(2)).getValue();
        this.third = IntegerElement.getInstance(sequence.getObjectAt(3)).getValue();
        // The fifth element is read only from a five-element sequence; a four-element one leaves
        // fourth null.
        if (sequence.size() == 5) {
            this.fourth = IntegerElement.getInstance(sequence.getObjectAt(4)).getValue();
        } else {
            this.fourth = null;
        }
    }

    /**
     * Returns the argument itself if it already is one and null for null; anything else is read as
     * a sequence and parsed by the constructor above, which may throw.
     */
    public static BigIntegerSequence getInstance(Object obj) {
        if (obj instanceof BigIntegerSequence) {
            return (BigIntegerSequence) obj;
        }
        if (obj != null) {
            return new BigIntegerSequence(DerSequenceBase.getInstance(obj));
        }
        return null;
    }

    @Override
    public final Asn1Object toASN1Primitive() {
        // Capacity 5 covers the longest form, and the elements are added in the same order the
        // parsing constructor reads them, so a round trip keeps every position.
        Asn1EncodableSource vector = new Asn1EncodableSource(5);
        vector.add(new SequenceStreamParser(this.encoded));
        vector.add(new IntegerElement(this.first));
        vector.add(new IntegerElement(this.second));
        vector.add(new IntegerElement(this.third));
        if (this.fourth != null) {
            vector.add(new IntegerElement(this.fourth));
        }
        return new DerSequence(vector);
    }
}
