/*
 * Holds the fields of an ASN.1 parameter sequence: a digest element, a salt length, an optional
 * trailer field and an optional mask-generation algorithm. One constructor parses a sequence and
 * the other builds from raw values. getInstance returns an existing instance as is, wraps any
 * other non-null input, and maps null to null. toASN1Primitive encodes the fields back, omitting
 * absent optional fields and a default mask-generation algorithm.
 */
package unnamed;

import java.util.Enumeration;

public final class PssParams extends Asn1Object2 {
    public static final AlgorithmId defaultMaskGenAlgorithm = new AlgorithmId(AlgorithmOids.DEFAULT_ALGORITHM, Asn1Null.INSTANCE);
    public final Asn1StreamParser digest;
    public final AlgorithmId maskGenAlgorithm;
    public final Asn1IntegerValue saltLength;
    public final Asn1IntegerValue trailerField;

    public PssParams(DerSequenceBase derSequence) {
        // The first two elements are read unconditionally. After them, an integer element becomes
        // the trailer field, and the next element, if any, becomes the mask-generation algorithm.
        // For digest, salt and algorithm with no integer, trailerField stays null and the third
        // element is parsed as the algorithm.
        Enumeration enumeration = derSequence.elements();
        this.digest = (Asn1StreamParser) enumeration.nextElement();
        this.saltLength = (Asn1IntegerValue) enumeration.nextElement();
        if (enumeration.hasMoreElements()) {
            Object element = enumeration.nextElement();
            if (element instanceof Asn1IntegerValue) {
                this.trailerField = Asn1IntegerValue.fromObject(element);
                element = enumeration.hasMoreElements() ? enumeration.nextElement() : null;
            } else {
                this.trailerField = null;
            }
            if (element == null) {
                this.maskGenAlgorithm = null;
                return;
            } else {
                this.maskGenAlgorithm = AlgorithmId.fromObject(element);
                return;
            }
        }
        this.trailerField = null;
        this.maskGenAlgorithm = null;
    }

    public static PssParams getInstance(Object obj) {
        if (obj instanceof PssParams) {
            return (PssParams) obj;
        }
        if (obj != null) {
            return new PssParams(DerSequenceBase.fromObject(obj));
        }
        return null;
    }

    @Override
    public final Asn1Object toASN1Primitive() {
        Asn1EncodableSource asn1EncodableVector = new Asn1EncodableSource(4);
        asn1EncodableVector.add(this.digest);
        asn1EncodableVector.add(this.saltLength);
        if (this.trailerField != null) {
            asn1EncodableVector.add(this.trailerField);
        }
        AlgorithmId algorithm = this.maskGenAlgorithm;
        // A mask-generation algorithm equal to the default is left out of the encoding, so
        // decoding that encoding yields null for it.
        if (algorithm != null && !algorithm.equals(defaultMaskGenAlgorithm)) {
            asn1EncodableVector.add(this.maskGenAlgorithm);
        }
        return new DerSequence(asn1EncodableVector);
    }

    public PssParams(byte[] bytes, int saltLength, int trailerField, AlgorithmId maskGenAlgorithm) {
        this.digest = new SequenceStreamParser(ByteArrays.copyOf(bytes));
        this.saltLength = new Asn1IntegerValue(saltLength);
        // A trailer field of 0 or less is treated as absent and is left out of the encoding.
        this.trailerField = trailerField > 0 ? new Asn1IntegerValue(trailerField) : null;
        this.maskGenAlgorithm = maskGenAlgorithm;
    }
}
