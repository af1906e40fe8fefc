/*
 * ASN.1 pair of an algorithm reference and a payload parser. It can be built from raw bytes, taken
 * from an existing instance, or parsed from a sequence, and it encodes back as a DER sequence in
 * the same order.
 */
package unnamed;

import java.util.Enumeration;

public final class SequenceHolder extends Asn1Object2
{
    public AlgorithmRef  algorithmId;
    public Asn1StreamParser  payload;

    public SequenceHolder(AlgorithmRef algorithmId, byte[] payload)
    {
        this.algorithmId = algorithmId;
        this.payload = new SequenceStreamParser(payload);
    }

    public static SequenceHolder getInstance(Object o)
    {
        // Returns the same object when it is already a SequenceHolder and null for null. Otherwise
        // it reads the first two sequence elements as the algorithm and the payload, and a
        // sequence with fewer than two elements makes nextElement throw.
        if (o instanceof SequenceHolder)
        {
            return (SequenceHolder) o;
        }
        else if (o != null)
        {
            DerSequenceBase seq = DerSequenceBase.fromObject(o);
            SequenceHolder pkEnc = new SequenceHolder();
            Enumeration en = seq.getObjects();
            pkEnc.algorithmId = AlgorithmRef.fromObject(en.nextElement());
            pkEnc.payload = Asn1StreamParser.fromObject(en.nextElement());
            return pkEnc;
        }

        return null;
    }

    public SequenceHolder()
    {
    }

    @Override
    public final Asn1Object toASN1Primitive()
    {
        // Capacity 2 matches the two fields. The add order must mirror the read order in
        // getInstance.
        Asn1EncodableSource v = new Asn1EncodableSource(2);

        v.add(algorithmId);
        v.add(payload);

        return new DerSequence(v);
    }
}
