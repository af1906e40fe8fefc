/*
 * Wraps either an ASN.1 sequence or a DistributionPointInfo and keeps a primitive form computed
 * once at construction. For a sequence that form is the sequence's own primitive; for the info it
 * is the info inside a TaggedAsn1Object. getInstance turns the accepted input kinds into a
 * wrapper, returning null for null and logging and returning null for anything else.
 */
package unnamed;

public final class DerTaggedObjectWrapper extends Asn1Object2 implements Asn1TaggedInterface {

    public final Asn1Object2 wrappedObject;
    public final Asn1Object primitive;

    public DerTaggedObjectWrapper(Asn1Sequence wrappedObject) {
        this.wrappedObject = wrappedObject;
        this.primitive = wrappedObject.toASN1Primitive();
    }

    public DerTaggedObjectWrapper(DistributionPointInfo wrappedObject) {
        this.wrappedObject = wrappedObject;
        this.primitive =
                new TaggedAsn1Object(2, 128, 0, wrappedObject);
    }

    public static DerTaggedObjectWrapper getInstance(Asn1Encodable2 obj) {
        // An object that matches several checks takes the first matching branch.
        if (obj == null || obj instanceof DerTaggedObjectWrapper) {
            return (DerTaggedObjectWrapper) obj;
        } else if (obj instanceof DistributionPointInfo) {
            return new DerTaggedObjectWrapper(DistributionPointInfo.getInstance(obj));
        } else if (obj instanceof Asn1Sequence) {
            return new DerTaggedObjectWrapper((Asn1Sequence) obj);
        } else if (obj instanceof Asn1TaggedObject) {
            // A tagged object is unwrapped by an explicit parse, then read as a
            // DistributionPointInfo.
            Asn1TaggedObject tagged = (Asn1TaggedObject) obj;
            return new DerTaggedObjectWrapper(
                    DistributionPointInfo.getInstance(
                            (DerSequenceBase) DerSequenceBase.TAGGED_PARSER.parseExplicit(tagged, false)
                    )
            );
        } else if (obj instanceof DerSequenceBase) {
            return new DerTaggedObjectWrapper(Asn1Sequence.getInstance(obj));
        } else {
            Logger2.log("unknown object in factory: ".concat(obj.getClass().getName()));
            return null;
        }
    }

    @Override
    public final Asn1Object toASN1Primitive() {
        return primitive;
    }
}
