package unnamed;

/**
 * ASN.1 object that wraps a single signed data value and encodes it as a one-element DER sequence.
 */
public final class SignedDataHolder extends Asn1Object2 {
    public SignedData signedData;

    @Override
    public final Asn1Object toASN1Primitive() {
        // Capacity 2 is only an initial size; a single element is added.
        Asn1EncodableSource vector = new Asn1EncodableSource(2);
        vector.add(this.signedData);
        return new DerSequence(vector);
    }
}
