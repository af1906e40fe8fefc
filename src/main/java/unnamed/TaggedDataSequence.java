/*
 * Maps an ASN.1 sequence made of an optional untagged version followed by fields tagged [0] and
 * [1]. parse builds it from an encoded sequence, and toASN1Primitive writes the present fields
 * back in the same order.
 */
package unnamed;

public final class TaggedDataSequence extends ASN1Object {
    public VersionField version;
    public FirstTaggedField tag0Value;
    public SecondTaggedField tag1Value;

    /**
     * Returns the argument itself when it already has this type, and null for null input; any
     * other input goes through ASN1Sequence.getInstance.
     */
    public static TaggedDataSequence parse(Object source) {
        if (source instanceof TaggedDataSequence) {
            return (TaggedDataSequence) source;
        } else if (source != null) {
            ASN1Sequence sequence = ASN1Sequence.getInstance(source);
            TaggedDataSequence result = new TaggedDataSequence();
            // More than three elements cannot fit one version and two tagged fields, so the size
            // is reported and null is returned.
            if (sequence.size() > 3) {
                Logger3.report(SizeAppender.appendSize(sequence, new StringBuilder("Bad sequence size: ")));
                return null;
            } else {
                int index = 0;
                // A first element that is not tagged is read as the version. For example,
                // [version, [1]] starts the loop at index 1, while [[0]] starts it at index 0.
                if (sequence.size() > 0 && !(sequence.getObjectAt(0) instanceof TaggedObject)) {
                    result.version = VersionField.getInstance(sequence.getObjectAt(0));
                    index = 1;
                }

                while (index != sequence.size()) {
                    TaggedObject tag = TaggedObject.getInstance(sequence.getObjectAt(index));
                    // Tags may come in any order, and a repeated tag overwrites the earlier value.
                    // Any tag other than 0 or 1 is passed to TagErrors.badTag, and parse returns
                    // null.
                    switch (tag.tagNo) {
                        case 0:
                            result.tag0Value = FirstTaggedField.getInstance(tag, false);
                            break;
                        case 1:
                            result.tag1Value = SecondTaggedField.getInstance(tag);
                            break;
                        default:
                            TagErrors.badTag(tag.tagNo, "Bad tag number: ");
                            return null;
                    }

                    ++index;
                }

                return result;
            }
        } else {
            return null;
        }
    }

    @Override
    public final ASN1Primitive toASN1Primitive() {
        ASN1EncodingVector vector = new ASN1EncodingVector();
        VersionField v = version;
        if (v != null) {
            vector.add(v);
        }

        FirstTaggedField u = tag0Value;
        if (u != null) {
            // Both tagged fields are wrapped with false as the first flag, the same flag used when
            // reading tag 0.
            vector.add(new Asn1TaggedObject(false, 0, u));
        }

        SecondTaggedField u2 = tag1Value;
        if (u2 != null) {
            vector.add(new Asn1TaggedObject(false, 1, u2));
        }

        return new DERSequence(vector);
    }
}
