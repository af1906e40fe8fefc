/*
 * Models an ASN.1 sequence made of a DigestAlgorithm in a, followed by an optional inner sequence
 * in b. j parses one from an object, and toASN1Primitive writes it back in the same shape.
 * toString renders it as "Policy information: " followed by a and then each entry of b.
 */
package unnamed;

public final class xmp extends Asn1Object2 {
    public DigestAlgorithm a;

    public DerSequenceBase b;

    public static xmp j(Object object) {
        // An existing xmp is returned as it is and null maps to null; anything else is read as a
        // sequence.
        if (object instanceof xmp || object == null) {
            return (xmp) object;
        }

        DerSequenceBase seq = DerSequenceBase.getInstance(object);
        xmp policyInformation = new xmp();

        // Only sizes 1 and 2 are accepted; any other size is logged and gives null instead of
        // throwing.
        if (seq.size() < 1 || seq.size() > 2) {
            Logger2.log(SequenceText.describe(seq, new StringBuilder("Bad sequence size: ")));
            return null;
        }

        policyInformation.a = DigestAlgorithm.getInstance(seq.getObjectAt(0));
        if (seq.size() > 1) {
            policyInformation.b = DerSequenceBase.getInstance(seq.getObjectAt(1));
        }

        return policyInformation;
    }

    @Override
    public final Asn1Object toASN1Primitive() {
        Asn1EncodableSource v = new Asn1EncodableSource(2);

        v.add(this.a);

        // Leaving out a null b keeps the encoding at one element, which j reads back as size 1.
        if (this.b != null) {
            v.add(this.b);
        }

        return new DerSequence(v);
    }

    @Override
    public final String toString() {
        StringBuffer buf = new StringBuffer();

        buf.append("Policy information: ");
        buf.append(this.a);

        if (this.b != null) {
            StringBuffer sb = new StringBuffer();

            for (int i = 0; i != this.b.size(); i++) {
                // ", " precedes every entry but the first, so two entries render as "[p, q]".
                if (sb.length() != 0) {
                    sb.append(", ");
                }
                x1 element = this.b.getObjectAt(i);
                zmp qualifierInfo;
                // Entries that are not zmp are parsed as two-element sequences; one of any other
                // size is logged and makes the whole toString return null.
                if (element instanceof zmp) {
                    qualifierInfo = (zmp) element;
                } else if (element != null) {
                    DerSequenceBase qualifierSeq = DerSequenceBase.getInstance(element);
                    qualifierInfo = new zmp();
                    if (qualifierSeq.size() != 2) {
                        Logger2.log(SequenceText.describe(qualifierSeq, new StringBuilder("Bad sequence size: ")));
                        return null;
                    }
                    qualifierInfo.a = DigestAlgorithm.getInstance(qualifierSeq.getObjectAt(0));
                    qualifierInfo.b = qualifierSeq.getObjectAt(1);
                } else {
                    qualifierInfo = null;
                }
                sb.append(qualifierInfo);
            }

            buf.append("[");
            buf.append(sb);
            buf.append("]");
        }

        return buf.toString();
    }
}
