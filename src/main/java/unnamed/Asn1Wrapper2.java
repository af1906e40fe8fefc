/*
 * Holds one ASN.1 object and returns it unchanged from toASN1Primitive. Constructors take several
 * input types, and getInstance accepts an existing wrapper, an ASN.1 object or encoded bytes.
 */
package unnamed;

public final class Asn1Wrapper2
        extends Asn1Object2
        implements Asn1Encodable {
    public Asn1Object value = null;

    public Asn1Wrapper2(DigestAlgorithm digestAlgorithm) {
        this.value = digestAlgorithm;
    }

    public Asn1Wrapper2(Asn1Object asn1Object) {
        this.value = asn1Object;
    }

    public Asn1Wrapper2(Asn1Tagged asn1Tagged) {
        this.value = asn1Tagged;
    }

    public Asn1Wrapper2(Asn1Convertible asn1Convertible) {
        // A convertible input is reduced to its primitive form once, here at construction.
        this.value = asn1Convertible.toASN1Primitive();
    }

    public static Asn1Wrapper2 getInstance(Object object) {
        // Null and existing wrappers are returned as they are, so getInstance(null) yields null.
        if (object == null || object instanceof Asn1Wrapper2) {
            return (Asn1Wrapper2) object;
        }
        if (object instanceof Asn1Object) {
            return new Asn1Wrapper2((Asn1Object) object);
        }
        if (object instanceof byte[]) {
            try {
                return new Asn1Wrapper2(Asn1Object.parse((byte[]) object));
            } catch (Exception e) {
                Logger2.error(ExceptionMessages.append(e, new StringBuilder("unable to parse encoded data: ")));
                return null;
            }
        }
        // Any other input type also gives null after logging.
        Logger2.error("unknown object in getInstance()");
        return null;
    }

    @Override
    public final Asn1Object toASN1Primitive() {
        return this.value;
    }
}
