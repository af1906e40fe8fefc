/*
 * Converts between an ASN.1 sequence and a record of an optional version integer, a [0]-tagged
 * distribution point and a [1]-tagged reason set; getInstance parses, and toASN1Primitive writes
 * present fields back in that order.
 */
package unnamed;

public final class DistributionPointInfo extends Asn1Object2 {
    public Asn1Integer version;
    public KeyInfoSequence distributionPoint;
    public ReasonFlags reasons;

    /**
     * Returns the argument itself if it already has this type, and null for null input; otherwise
     * it reads a sequence of at most three elements, returning null for a larger sequence or an
     * unknown tag.
     */
    public static DistributionPointInfo getInstance(Object object) {
        if (object instanceof DistributionPointInfo) {
            return (DistributionPointInfo) object;
        }

        if (object != null) {
            DerSequenceBase sequence = DerSequenceBase.getInstance(object);
            DistributionPointInfo info = new DistributionPointInfo();

            if (sequence.size() <= 3) {
                int n = 0;
                // An untagged first element is the optional version.
                if (!(sequence.getObjectAt(n) instanceof Asn1TaggedObject)) {
                    info.version = Asn1Integer.getInstance(sequence.getObjectAt(n));
                    n = 1;
                }

                // Tagged elements may come in any order, and a repeated tag overwrites the earlier
                // value; e.g. [INTEGER, [1] x] sets version and reasons and leaves
                // distributionPoint null.
                while (n != sequence.size()) {
                    Asn1TaggedObject asn1Object = Asn1TaggedObject.getInstance(sequence.getObjectAt(n++));

                    switch (asn1Object.tagNo) {
                        case 0:
                            info.distributionPoint = KeyInfoSequence.fromSequence(asn1Object, false);
                            break;

                        case 1:
                            info.reasons = ReasonFlags.getInstance(asn1Object);
                            break;

                        default:
                            ErrorUtils.appendTag(asn1Object.tagNo, "Bad tag number: ");
                            return null;
                    }
                }

                return info;
            } else {
                Logger2.error(SequenceMessages.appendSize(sequence, new StringBuilder("Bad sequence size: ")));
                return null;
            }
        }

        return null;
    }

    @Override
    public final Asn1Object toASN1Primitive() {
        // Capacity three fits every field the record holds; absent fields are left out of the
        // sequence.
        Asn1EncodableSource vector = new Asn1EncodableSource(3);

        if (this.version != null) {
            vector.add(this.version);
        }

        if (this.distributionPoint != null) {
            vector.add(new TaggedObject(false, 0, this.distributionPoint));
        }

        if (this.reasons != null) {
            vector.add(new TaggedObject(false, 1, this.reasons));
        }

        return new DerSequence(vector);
    }
}
