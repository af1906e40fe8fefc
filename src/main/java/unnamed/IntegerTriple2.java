/*
 * ASN.1 structure of three integers, encoded as a DER sequence in first, second, third order and
 * read back in the same order by getInstance. getInstance returns an existing instance as is,
 * turns any other non-null object into a sequence and accepts only sequences of exactly three
 * elements.
 */
package unnamed;

import java.math.BigInteger;
import java.util.Enumeration;

public final class IntegerTriple2 extends Asn1Object2 {
    public Asn1IntegerValue first;
    public Asn1IntegerValue second;
    public Asn1IntegerValue third;

    public IntegerTriple2(BigInteger bigInteger, BigInteger bigInteger2, BigInteger bigInteger3) {
        this.first = new Asn1IntegerValue(bigInteger);
        this.second = new Asn1IntegerValue(bigInteger2);
        this.third = new Asn1IntegerValue(bigInteger3);
    }

    /**
     * Null input returns null, and a sequence of the wrong size also returns null after a report,
     * so callers must check the result.
     */
    public static IntegerTriple2 getInstance(Object obj) {
        if (obj instanceof IntegerTriple2) {
            return (IntegerTriple2) obj;
        }
        if (obj != null) {
            DerSequenceBase sequence = DerSequenceBase.fromObject(obj);
            IntegerTriple2 integerTriple2 = new IntegerTriple2();
            // Elements are read from the enumeration in order and must match the order
            // toASN1Primitive writes them.
            if (sequence.size() == 3) {
                Enumeration elements = sequence.elements();
                integerTriple2.first = Asn1IntegerValue.fromObject(elements.nextElement());
                integerTriple2.second = Asn1IntegerValue.fromObject(elements.nextElement());
                integerTriple2.third = Asn1IntegerValue.fromObject(elements.nextElement());
                return integerTriple2;
            }
            // A wrong size is reported with the sequence's size appended to the message, and no
            // partly filled object is returned.
            Logger2.report(SizeFormat.append(sequence, new StringBuilder("Bad sequence size: ")));
            return null;
        }
        return null;
    }

    @Override // unnamed.Asn1Object2
    public final Asn1Object toASN1Primitive() {
        // Capacity 3 matches the three fields; the add order below sets the encoding order.
        Asn1EncodableSource asn1EncodableSource = new Asn1EncodableSource(3);
        asn1EncodableSource.add(this.first);
        asn1EncodableSource.add(this.second);
        asn1EncodableSource.add(this.third);
        return new DerSequence(asn1EncodableSource);
    }

    /**
     * No-argument form used by getInstance, which fills the three fields afterwards.
     */
    public IntegerTriple2() {
    }
}
