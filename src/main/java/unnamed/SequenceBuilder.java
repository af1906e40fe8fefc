/*
 * Encodes four fields as one ASN.1 sequence.
 */
package unnamed;

public final class SequenceBuilder extends EncodableObject {
    public EncodedItem issuer;
    public VersionNumber version;
    public EncodedCollection subject;
    public EncodedItem validity;

    @Override
    public final PrimitiveValue toASN1Primitive() {
        // Sized for four items. The encoded order is version, issuer, validity, subject, not the
        // field order, and changing it changes the encoding.
        Asn1EncodableSource items = new Asn1EncodableSource(4);
        items.add(this.version);
        items.add(this.issuer);
        items.add(this.validity);
        items.add(this.subject);
        return new EncodedSequence(items);
    }

}
