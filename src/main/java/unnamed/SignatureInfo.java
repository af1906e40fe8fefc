/*
 * ASN.1 structure made of an octet string followed by an optional integer type that defaults to
 * 12. Decoding fills in 12 when the integer is absent, and encoding leaves the integer out when it
 * equals 12.
 */
package unnamed;

public final class SignatureInfo extends Asn1Object2 {
    public int type;
    public byte[] bytes;

    public SignatureInfo(byte[] bytes, int type) {
        this.bytes = ByteArrays.copy(bytes);
        this.type = type;
    }

    public SignatureInfo(){};

    /**
     * Returns the argument itself if it is already a SignatureInfo and null for null; otherwise it
     * parses the argument as a sequence, so a one-element sequence gives type 12.
     */
    public static SignatureInfo getInstance(Object obj) {
        if (obj instanceof SignatureInfo) {
            return (SignatureInfo)obj;
        } else if (obj != null) {
            DerSequenceBase sequence = DerSequenceBase.getInstance(obj);
            SignatureInfo info = new SignatureInfo();
            info.bytes = OctetStringBase.getInstance(sequence.getObjectAt(0)).octets;
            info.type = sequence.size() == 2 ? Asn1IntegerValue.getInstance(sequence.getObjectAt(1)).intValueExact() : 12;
            return info;
        } else {
            return null;
        }
    }

    @Override
    public Asn1Object toASN1Primitive() {
        Asn1EncodableSource elements = new Asn1EncodableSource(2);
        elements.add(new SequenceStreamParser(this.bytes));
        if(this.type != 12){
            elements.add(new Asn1IntegerValue(this.type));
        }
        return new DerSequence(elements);
    }

}
