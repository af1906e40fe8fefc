/*
 * Encodes a sequence of ASN.1 elements in definite-length form: identifier 48 (the constructed
 * SEQUENCE tag), then the content length, then each element's primitive encoding in order. The
 * content length is the sum of the elements' encoded lengths. It is computed once and kept in
 * cachedLength, so encode and encodedLength share one walk over the elements. The to*Object
 * methods convert the sequence to other object types by handing its elements or parts to wrapper
 * classes.
 */
package unnamed;

import java.io.IOException;

public final class AsnSequence extends DerSequenceBase {
    /**
     * -1 means the length is not yet known, and every constructor sets it. Once it is set it is
     * never recomputed, so it reflects the elements present at first use.
     */
    public int cachedLength;

    public AsnSequence(Asn1EncodableVector asn1EncodableVector) {
        super(asn1EncodableVector);
        this.cachedLength = -1;
    }

    public AsnSequence() {
        this.cachedLength = -1;
    }

    public AsnSequence(Asn1Encodable asn1Encodable) {
        super(asn1Encodable);
        this.cachedLength = -1;
    }

    public AsnSequence(Asn1Encodable[] asn1EncodableArr) {
        super(asn1EncodableArr);
        this.cachedLength = -1;
    }

    public AsnSequence(Asn1Encodable[] asn1EncodableArr, int i) {
        super(asn1EncodableArr, i);
        this.cachedLength = -1;
    }

    /**
     * Sums encodedLength(true) over each element's primitive form. For example, two elements of 5
     * and 7 bytes give 12, which is cached and returned on later calls without another walk.
     */
    public final int computeLength() throws IOException {
        if (this.cachedLength < 0) {
            Asn1Encodable[] asn1EncodableArr = this.elements;
            int length = asn1EncodableArr.length;
            int i = 0;
            for (int i2 = 0; i2 < length; i2++) {
                i += asn1EncodableArr[i2].toASN1Primitive().asPrimitive().encodedLength(true);
            }
            this.cachedLength = i;
        }
        return this.cachedLength;
    }

    @Override
    public final void encode(Asn1OutputStream asn1OutputStream, boolean z) throws IOException {
        // The identifier must be written before the length, and the length before the contents; z
        // is passed through unchanged.
        asn1OutputStream.writeIdentifier(48, z);
        DerSubStream subStream = asn1OutputStream.subStream();
        Asn1Encodable[] asn1EncodableArr = this.elements;
        int length = asn1EncodableArr.length;
        // Fast path for an uncached length and at most 16 elements. Each element is converted once
        // and kept in the array, so the length and the writing use the same objects. Otherwise
        // computeLength is used and the elements are converted again while writing.
        if (this.cachedLength < 0 && length <= 16) {
            Asn1Object[] asn1ObjectArr = new Asn1Object[length];
            int i = 0;
            for (int i2 = 0; i2 < length; i2++) {
                Asn1Object asPrimitive = asn1EncodableArr[i2].toASN1Primitive().asPrimitive();
                asn1ObjectArr[i2] = asPrimitive;
                i += asPrimitive.encodedLength(true);
            }
            this.cachedLength = i;
            asn1OutputStream.writeLength(i);
            for (int i3 = 0; i3 < length; i3++) {
                subStream.writePrimitive(asn1ObjectArr[i3]);
            }
            return;
        }
        asn1OutputStream.writeLength(computeLength());
        for (int i4 = 0; i4 < length; i4++) {
            subStream.writePrimitive(asn1EncodableArr[i4].toASN1Primitive());
        }
    }

    @Override
    public final int encodedLength(boolean z) throws IOException {
        // Adds the identifier and length header size to the cached content length.
        return Asn1OutputStream.totalLength(computeLength(), z);
    }

    @Override
    public final Asn1BitStringBase toDerObject() {
        return new DerBitString(false, Asn1Utils.flatten(bitStringParts()));
    }

    @Override
    public final Asn1WrapperBase toDlObject() {
        return new SequenceWrapper(this);
    }

    @Override
    public final Asn1StreamParser toBerObject() {
        return new SequenceStreamParser(Asn1Arrays.flatten(octetStringParts()));
    }

    @Override
    public final Asn1SetBase toConstructedObject() {
        return new DerSetWrapper(false, this.elements);
    }

    @Override
    public final Asn1Object asPrimitive() {
        // The sequence is already its own primitive form.
        return this;
    }
}
