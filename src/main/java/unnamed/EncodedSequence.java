/*
 * An ASN.1 value made of two elements, an octet string followed by any encodable value, written
 * out as a DER sequence in that order. fromObject returns an existing instance as it is. Anything
 * else that is non-null is parsed as a sequence, and its first two elements are read. A null
 * argument gives null.
 */
package unnamed;

import java.util.Enumeration;

public final class EncodedSequence extends Asn1Object {
    public Asn1OctetString first;
    public Asn1Encodable second;

    public EncodedSequence() {
    }

    public EncodedSequence(Asn1Encodable value, byte[] bytes) {
        this.first = new DerOctetString(bytes);
        this.second = value;
    }

    public static EncodedSequence fromObject(Object obj) {
        if (obj instanceof EncodedSequence) {
            return (EncodedSequence) obj;
        }
        if (obj != null) {
            Asn1Sequence sequence = Asn1Sequence.getInstance(obj);
            EncodedSequence encodedSequence = new EncodedSequence();
            Enumeration objects = sequence.getObjects();
            // Elements are read by position; any elements beyond the first two are ignored.
            encodedSequence.first = (Asn1OctetString) objects.nextElement();
            encodedSequence.second = (Asn1Encodable) objects.nextElement();
            return encodedSequence;
        }
        return null;
    }

    @Override
    public final ASN1Primitive toASN1Primitive() {
        ASN1EncodingVector vector = new ASN1EncodingVector();
        vector.add(this.first);
        vector.add(this.second);
        return new DerSequence(vector);
    }
}
