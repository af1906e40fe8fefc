/*
 * Parses and re-encodes an ASN.1 structure made of a details sequence, an algorithm identifier and
 * a signature. fromPrimitive checks the outer and nested sequence sizes, fills a DetailsSequence
 * field by field, and returns null after logging whenever a size is wrong. toASN1Primitive writes
 * the three top-level fields back out as a DER sequence in the same order.
 */
package unnamed;

public final class AsnSequenceHolder extends Asn1Object2 {
    public DetailsSequence details;
    public AlgorithmIdentifier signatureAlgorithm;
    public DerLazyContent signature;

    /**
     * Null input returns null without logging, and the outer sequence must have exactly three
     * elements.
     */
    public static AsnSequenceHolder fromPrimitive(Asn1Object baseNode) {
        if (baseNode == null) {
            return null;
        }

        DerSequenceBase baseSequence = DerSequenceBase.getInstance(baseNode);
        AsnSequenceHolder signed = new AsnSequenceHolder();
        if (baseSequence.size() != 3) {
            Logger2.log(SequenceFormatter.format(baseSequence, new StringBuilder("Bad sequence size: ")));
            return null;
        }

        DetailsSequence parsedDetails = null;
        Asn1Encodable2 detailsNode = baseSequence.get(0);
        // An element that is already a DetailsSequence is used as-is, while a null element leaves
        // details null without failing the parse.
        if (detailsNode instanceof DetailsSequence) {
            parsedDetails = (DetailsSequence) detailsNode;
        } else if (detailsNode != null) {
            DetailsSequence originalDetails;

            DerSequenceBase detailsSequence = DerSequenceBase.getInstance(detailsNode);
            originalDetails = new DetailsSequence();
            // The details sequence must have 6 to 9 elements inclusive, or the whole parse fails.
            if (detailsSequence.size() < 6 || detailsSequence.size() > 9) {
                Logger2.log(SequenceFormatter.format(detailsSequence, new StringBuilder("Bad sequence size: ")));
                return null;
            } else {
                // The leading version integer is optional; shift the remaining indices when present
                int index1 = 0;
                // With a leading version, index1 is 1 and index2 is 2, so issuer through subject
                // come from positions 2 to 6 and optional elements start at 7. Without it the
                // version defaults to 0, and those positions shift down by one to 1 to 5, with
                // optional elements starting at 6.
                if (detailsSequence.get(0) instanceof Asn1Integer) {
                    index1++;
                    originalDetails.version = Asn1Integer.fromObject(detailsSequence.get(0));
                } else {
                    originalDetails.version = new Asn1Integer(0L);
                }

                originalDetails.algorithmId = AlgorithmId.fromPrimitive(detailsSequence.get(index1));
                int index2 = index1 + 1;

                originalDetails.issuer = DerTaggedObjectWrapper.getInstance(detailsSequence.get(index2));
                originalDetails.validity = AlgorithmIdentifier.getInstance(detailsSequence.get(index2 + 1));
                originalDetails.serialNumber = Asn1Integer.fromObject(detailsSequence.get(index2 + 2));

                AsnPairSequence pair;
                Asn1Encodable2 pairNode = detailsSequence.get(index2 + 3);
                // A null pair element leaves pair null, and a non-null one must have exactly two
                // elements or the whole parse returns null.
                if (pairNode instanceof AsnPairSequence) {
                    pair = (AsnPairSequence) pairNode;
                } else if (pairNode != null) {
                    DerSequenceBase pairSequenceBase = DerSequenceBase.getInstance(pairNode);
                    pair = new AsnPairSequence();
                    if (pairSequenceBase.size() == 2) {
                        pair.first = Asn1Converter.convert(pairSequenceBase.get(0));
                        pair.second = Asn1Converter.convert(pairSequenceBase.get(1));
                    } else {
                        Logger2.log(SequenceFormatter.format(pairSequenceBase, new StringBuilder("Bad sequence size: ")));
                        return null;
                    }
                } else {
                    pair = null;
                }
                originalDetails.pair = pair;
                originalDetails.subjectSequence = DerSequenceBase.getInstance(detailsSequence.get(index2 + 4));

                // Each trailing element is sorted by type: an Asn1Node overwrites optionalNode, a
                // sequence or set overwrites optionalSet, and any other type is ignored, so the
                // last match of each kind wins.
                for (int i = index2 + 5; i < detailsSequence.size(); i++) {
                    Asn1Encodable2 node = detailsSequence.get(i);
                    if (node instanceof Asn1Node) {
                        originalDetails.optionalNode = Asn1Node.getInstance(detailsSequence.get(i));
                    } else if (node instanceof DerSequenceBase || node instanceof DerSetBase) {
                        originalDetails.optionalSet = DerSetBase.getSetInstance(detailsSequence.get(i));
                    }
                }

                parsedDetails = originalDetails;
            }
        }
        signed.details = parsedDetails;
        signed.signatureAlgorithm = AlgorithmIdentifier.getInstance(baseSequence.get(1));
        signed.signature = DerLazyContent.fromObject(baseSequence.get(2));
        return signed;
    }

    @Override
    public final Asn1Object toASN1Primitive() {
        // Fields are added in parse order, so re-encoding places details, algorithm and signature
        // back at positions 0, 1 and 2.
        Asn1EncodableSource vector = new Asn1EncodableSource(3);
        vector.add(details);
        vector.add(signatureAlgorithm);
        vector.add(signature);
        return new DerSequence(vector);
    }
}
