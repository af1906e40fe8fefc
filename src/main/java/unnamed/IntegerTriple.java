/*
 * ASN.1 object holding three ASN1Integer values in a fixed order. getInstance builds a triple from
 * an object that is a three-element sequence, and toASN1Primitive writes the fields back in the
 * same first, second, third order.
 */
package unnamed;

import java.math.BigInteger;
import java.util.Enumeration;

public final class IntegerTriple extends ASN1Object {
    public ASN1Integer first;
    public ASN1Integer second;
    public ASN1Integer third;

    public static IntegerTriple getInstance(Object obj) {
        // An existing IntegerTriple is returned as is, not copied; a null input returns null.
        if (obj instanceof IntegerTriple) {
            return (IntegerTriple) obj;
        }
        if (obj != null) {
            ASN1Sequence sequence = ASN1Sequence.s(obj);
            // Any other size is reported through Logger2, and if reporting returns, the method
            // falls through and returns null.
            if (sequence.size() != 3) {
                Logger2.report(SequenceMessages.withSize(sequence, new StringBuilder("Bad sequence size: ")));
            } else {
                IntegerTriple triple = new IntegerTriple();
                // The enumeration's three elements are taken in order, so the first encoded
                // integer becomes first.
                Enumeration elements = sequence.u();
                triple.first = ASN1Integer.s(elements.nextElement());
                triple.second = ASN1Integer.s(elements.nextElement());
                triple.third = ASN1Integer.s(elements.nextElement());
                return triple;
            }
        }
        return null;
    }

    @Override
    public final ASN1Primitive toASN1Primitive() {
        ASN1EncodingVector vector = new ASN1EncodingVector();
        vector.a(this.first);
        vector.a(this.second);
        vector.a(this.third);
        return new fud(vector);
    }

    /**
     * Each BigInteger is wrapped in its own ASN1Integer when the triple is constructed.
     */
    public IntegerTriple(BigInteger first, BigInteger second, BigInteger third) {
        this.first = new ASN1Integer(first);
        this.second = new ASN1Integer(second);
        this.third = new ASN1Integer(third);
    }

    public IntegerTriple() {}
}
