/*
 * ASN.1 sequence of four elements: a version integer, two ints and a ParamsHolder. It is built
 * either from values or by parsing an existing sequence, and it is encoded back as a DER sequence
 * in that same order.
 */
package unnamed;

public final class DoubleIntSequence extends Asn1Object2 {
    public final int major;
    public final int minor;
    public final ParamsHolder params;
    public final Asn1Integer version;

    public static DoubleIntSequence fromObject(Object o) {
        // An existing instance is returned as it is, anything else that is non-null is parsed as a
        // sequence, and null gives null.
        if (o instanceof DoubleIntSequence) {
            return (DoubleIntSequence) o;
        }
        if (o != null) {
            return new DoubleIntSequence(DerSequenceBase.getInstance(o));
        }
        return null;
    }

    public DoubleIntSequence(int major, int i, ParamsHolder params) {
        // Values built in code always carry version 0.
        this.version = new Asn1Integer(0L);
        this.major = major;
        this.minor = i;
        this.params = params;
    }

    public DoubleIntSequence(DerSequenceBase asn1Sequence) {
        // Elements are read by position 0 to 3, the same order toASN1Primitive writes them in, so
        // parsing and encoding round-trip.
        this.version = Asn1Integer.getInstance(asn1Sequence.getObjectAt(0));
        this.major = Asn1Integer.getInstance(asn1Sequence.getObjectAt(1)).intValue();
        this.minor = Asn1Integer.getInstance(asn1Sequence.getObjectAt(2)).intValue();
        this.params = ParamsHolder.getInstance(asn1Sequence.getObjectAt(3));
    }

    @Override
    public final Asn1Object toASN1Primitive() {
        Asn1EncodableSource aSN1EncodableVector = new Asn1EncodableSource();
        aSN1EncodableVector.add(this.version);
        aSN1EncodableVector.add(new Asn1Integer((long) this.major));
        aSN1EncodableVector.add(new Asn1Integer((long) this.minor));
        aSN1EncodableVector.add(this.params);
        return new DerSequence(aSN1EncodableVector);
    }
}
