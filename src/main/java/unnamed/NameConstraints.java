/*
 * Parses and encodes the X.509 NameConstraints structure: a sequence of up to two implicitly
 * tagged lists of general subtrees, [0] for permitted and [1] for excluded. parse walks the tagged
 * elements and fills the matching array through parseSubtrees. parseSubtrees turns each entry into
 * a DerSubTree holding a base name and an optional minimum and maximum integer. toASN1Primitive
 * writes the arrays back in the order permitted then excluded, leaving out any array that is null.
 */
package unnamed;

import java.util.Enumeration;

public final class NameConstraints extends Asn1Object2 {
    /**
     * Null when the parsed sequence had no [1] element.
     */
    public DerSubTree[] excludedSubtrees;
    /**
     * Null when the parsed sequence had no [0] element.
     */
    public DerSubTree[] permittedSubtrees;

    public static DerSubTree[] parseSubtrees(DerSequenceBase sequence) {
        int size = sequence.size();
        DerSubTree[] subtrees = new DerSubTree[size];
        for (int i = 0; i != size; i++) {
            Asn1Encodable element = sequence.getObjectAt(i);
            int defaultMinimum = DerSubTree.DEFAULT_MINIMUM;
            DerSubTree subtree = null;
            // A null element leaves a null entry in the result array at the same index.
            if (element != null) {
                // Elements that are already DerSubTree objects are reused as they are; anything
                // else must be a sequence of the base, an optional [0] minimum and an optional [1]
                // maximum.
                if (element instanceof DerSubTree) {
                    subtree = (DerSubTree) element;
                } else {
                    DerSequenceBase fields = DerSequenceBase.getInstance(element);
                    subtree = new DerSubTree();
                    subtree.base = GeneralNameEntry.getInstance(fields.getObjectAt(0));
                    int fieldCount = fields.size();
                    // One field means only the base is present, so minimum and maximum stay unset.
                    if (fieldCount != 1) {
                        UniversalType integerType = Asn1IntegerValue.TYPE;
                        ASN1Tagged tagged;
                        // Three fields must be exactly [0] then [1], and two fields hold either
                        // one of them; any other count is rejected with a message carrying the
                        // size.
                        if (fieldCount != 2) {
                            if (fieldCount != 3) {
                                ArgumentErrors.raise(SequenceMessages.appendSize(fields, new StringBuilder("Bad sequence size: ")));
                                return null;
                            }
                            ASN1Tagged minimumTagged = ASN1Tagged.getInstance(fields.getObjectAt(1));
                            if (minimumTagged.tagNo != 0) {
                                ErrorReporter.raise(minimumTagged.tagNo, "Bad tag number for 'minimum': ");
                                return null;
                            }
                            // Passing false reads the tagged value as implicitly tagged, the
                            // tagging the subtree syntax uses for minimum and maximum.
                            subtree.minimum = (Asn1IntegerValue) integerType.parseTagged(minimumTagged, false);
                            tagged = ASN1Tagged.getInstance(fields.getObjectAt(2));
                            if (tagged.tagNo != 1) {
                                ErrorReporter.raise(tagged.tagNo, "Bad tag number for 'maximum': ");
                                return null;
                            }
                            subtree.maximum = (Asn1IntegerValue) integerType.parseTagged(tagged, false);
                        } else {
                            // With two fields the tag decides the slot; for example, a field
                            // tagged [1] sets only maximum and leaves minimum unset.
                            tagged = ASN1Tagged.getInstance(fields.getObjectAt(1));
                            int tagNo = tagged.tagNo;
                            if (tagNo == 0) {
                                subtree.minimum = (Asn1IntegerValue) integerType.parseTagged(tagged, false);
                            } else {
                                if (tagNo != 1) {
                                    ErrorReporter.raise(tagged.tagNo, "Bad tag number: ");
                                    return null;
                                }
                                subtree.maximum = (Asn1IntegerValue) integerType.parseTagged(tagged, false);
                            }
                        }
                    }
                }
            }
            subtrees[i] = subtree;
        }
        return subtrees;
    }

    public static NameConstraints parse(DerSequenceBase sequence) {
        DerSequenceBase elements = DerSequenceBase.getInstance(sequence);
        NameConstraints nameConstraints = new NameConstraints();
        Enumeration enumeration = elements.getObjects();
        // Elements may come in any order, and a repeated tag overwrites the array parsed earlier
        // for it.
        while (enumeration.hasMoreElements()) {
            ASN1Tagged tagged = ASN1Tagged.getInstance(enumeration.nextElement());
            int tagNo = tagged.tagNo;
            if (tagNo != 0) {
                if (tagNo == 1) {
                    nameConstraints.excludedSubtrees = parseSubtrees((DerSequenceBase) DerSequenceBase.TYPE.parseTagged(tagged, false));
                } else {
                    // Any tag other than 0 or 1 is reported as unknown.
                    ErrorReporter.raise(tagged.tagNo, "Unknown tag encountered: ");
                    return null;
                }
            } else {
                nameConstraints.permittedSubtrees = parseSubtrees((DerSequenceBase) DerSequenceBase.TYPE.parseTagged(tagged, false));
            }
        }
        return nameConstraints;
    }

    @Override
    public final Asn1Object toASN1Primitive() {
        // Initial capacity 2 matches the two optional lists.
        Asn1EncodableSource vector = new Asn1EncodableSource(2);
        DerSubTree[] permitted = this.permittedSubtrees;
        if (permitted != null) {
            // Written with explicit set to false, matching the implicit tagging that parse reads.
            vector.add(new DerTaggedObject(false, 0, new DerSequence(permitted)));
        }
        DerSubTree[] excluded = this.excludedSubtrees;
        if (excluded != null) {
            vector.add(new DerTaggedObject(false, 1, new DerSequence(excluded)));
        }
        return new DerSequence(vector);
    }
}
