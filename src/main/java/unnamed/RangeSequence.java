/*
 * ASN.1 sequence of an algorithm followed by two optional tagged integers: start under tag 0 and
 * end under tag 1.
 */
package unnamed;

import java.math.BigInteger;

public final class RangeSequence extends AsnBase {
    public TrustKey algorithm;
    public static final BigInteger ZERO = BigInteger.valueOf(0L);
    public Asn1Integer startValue;
    public Asn1Integer endValue;

    @Override
    public final g3 toASN1Primitive() {
        y1 vector = new y1();
        vector.a(this.algorithm);
        Asn1Integer start = this.startValue;
        // A zero start is left out just like a null one, while the end is written whenever it is
        // set, zero included.
        if(start != null && !start.getValue().equals(RangeSequence.ZERO)) {
            vector.a(new Asn1TaggedObject(false, 0, start));
        }

        Asn1Integer end = this.endValue;
        if(end != null) {
            vector.a(new Asn1TaggedObject(false, 1, end));
        }

        return new fud(vector);
    }
}
