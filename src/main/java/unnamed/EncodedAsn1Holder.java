/*
 * Wraps a single ASN.1 primitive so it can be passed on as an ASN1Encodable. getInstance2 turns
 * null, holders, primitives and encoded bytes into a holder, and returns null with a warning for
 * anything else.
 */
package unnamed;

public final class EncodedAsn1Holder extends ASN1Object implements ASN1Encodable {
    public ASN1Primitive value;

    public EncodedAsn1Holder(ASN1Set object) {
        this.value = object;
    }

    public EncodedAsn1Holder(ASN1Sequence object) {
        this.value = object;
    }

    public EncodedAsn1Holder(ASN1Primitive object) {
        this.value = object;
    }

    public EncodedAsn1Holder(Asn1EncodableSource object) {
        value = null;
        value = object.toASN1Primitive();
    }

    public static EncodedAsn1Holder getInstance2(Object obj) {
        // Null and existing holders are returned as they are.
        if (obj == null || obj instanceof EncodedAsn1Holder) {
            return (EncodedAsn1Holder) obj;
        } else if (obj instanceof ASN1Primitive) {
            return new EncodedAsn1Holder((ASN1Primitive) obj);
        } else if (obj instanceof byte[]) {
            try {
                return new EncodedAsn1Holder(ASN1Primitive.fromByteArray((byte[]) obj));
            } catch (Exception e) {
                // A parse failure is logged with the exception message and reported as null rather
                // than thrown.
                Logger2.warn(ExceptionMessages.format(e, new StringBuilder("unable to parse encoded data: ")));
                return null;
            }
        } else {
            Logger2.warn("unknown object in getInstance()");
            return null;
        }
    }

    @Override
    public final ASN1Primitive toASN1Primitive() {
        return value;
    }
}
