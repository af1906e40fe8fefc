/*
 * Two-integer ASN.1 value, built from BigIntegers or parsed from anything Asn1Sequence.getInstance
 * accepts, and turned back into a primitive holding first then second.
 */
package unnamed;

import java.math.BigInteger;
import java.util.Enumeration;

public final class IntegerPair extends AsnBase {
    public Asn1Integer first;
    public Asn1Integer second;

    public IntegerPair() {
        super();
    }

    public IntegerPair(BigInteger first, BigInteger second) {
        super();
        this.first = new Asn1Integer(first);
        this.second = new Asn1Integer(second);
    }

    /**
     * An IntegerPair is returned as is and null gives null; anything else is read as a sequence
     * whose first two elements, in order, are cast to Asn1Integer and become first and second, and
     * later elements are not read.
     */
    public static IntegerPair getInstance(Object o) {
        if((o instanceof IntegerPair)) {
            return ((IntegerPair)o);
        }

        if(o != null) {
            Asn1Sequence sequence = Asn1Sequence.getInstance(o);
            IntegerPair pair = new IntegerPair();
            Enumeration elements = sequence.elements();
            pair.first = (Asn1Integer)elements.nextElement();
            pair.second = (Asn1Integer)elements.nextElement();
            return pair;
        }

        return null;
    }

    @Override
    public final g3 toASN1Primitive() {
        y1 vector = new y1();
        vector.a(this.first);
        vector.a(this.second);
        return new fud(vector);
    }
}
