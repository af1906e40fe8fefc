/*
 * DER form of an ASN.1 sequence. Conversions to DER or DL form return the object itself, and
 * encoding writes the SEQUENCE identifier, the content length, then each child in DER form. The
 * content length is summed once and kept in cachedEncodedLength, where -1 means not yet computed.
 */
package unnamed;

import java.io.IOException;

public final class DerSequence extends DerSequenceBase {
    public int cachedEncodedLength;

    @Override
    public final Asn1Object toDerObject() {
        return this;
    }

    @Override
    public final Asn1Object toDlObject() {
        return this;
    }

    public DerSequence() {
    }

    public DerSequence(Asn1Encodable2[] v) {
        // Constructors that take elements mark the length as unknown so that the first sizing call
        // computes it.
        super(v);
        this.cachedEncodedLength = -1;
    }

    public DerSequence(Asn1Encodable2[] v, int i) {
        super(v, i);
        this.cachedEncodedLength = -1;
    }

    public DerSequence(Asn1EncodableSource encodable) {
        super(encodable);
        this.cachedEncodedLength = -1;
    }

    public DerSequence(Asn1Object2 object) {
        super(object);
        this.cachedEncodedLength = -1;
    }

    @Override
    public final Asn1Node toAsn1Node() {
        return new DerLazyContent(false, Asn1Utils.concatenate(nodeParts()));
    }

    @Override
    public final Asn1Parser toAsn1Parser() {
        return new TableRow(this);
    }

    @Override
    public final Asn1StreamParser toStreamParser() {
        return new SequenceStreamParser(Asn1Arrays.concatenate(streamParts()));
    }

    @Override
    public final DerSetNode toSetNode() {
        return new DerSetWrapper(false, this.elements);
    }

    /**
     * Sums each child's full DER encoding, header included: e.g. children of 3 and 5 bytes give 8.
     * The sum is computed on the first call and reused after that.
     */
    public final int computeEncodedLength() throws IOException {
        if (this.cachedEncodedLength < 0) {
            int length = this.elements.length;
            int i = 0;
            for (int i2 = 0; i2 < length; i2++) {
                i += this.elements[i2].toASN1Primitive().toDerObject().encodedLength(true);
            }
            this.cachedEncodedLength = i;
        }
        return this.cachedEncodedLength;
    }

    @Override
    public final int encodedLength(boolean z) throws IOException {
        // Adds this sequence's own identifier and length bytes to the cached content length,
        // passing the flag through.
        return Asn1OutputStream.lengthOfEncoding(computeEncodedLength(), z);
    }

    @Override
    public final void encode(Asn1OutputStream asn1OutputStream, boolean z) throws IOException {
        int i = 0;
        // 48 is the DER identifier of a constructed SEQUENCE.
        asn1OutputStream.writeIdentifier(48, z);
        NestedOutputStream nestedStream = asn1OutputStream.nestedStream();
        int length = this.elements.length;
        // Small sequences cache their encoded children to avoid converting them twice
        if (this.cachedEncodedLength < 0 && length <= 16) {
            Asn1Object[] asn1ObjectArr = new Asn1Object[length];
            int i2 = 0;
            for (int i3 = 0; i3 < length; i3++) {
                asn1ObjectArr[i3] = this.elements[i3].toASN1Primitive().toDerObject();
                i2 += asn1ObjectArr[i3].encodedLength(true);
            }
            this.cachedEncodedLength = i2;
            asn1OutputStream.writeLength(i2);
            while (i < length) {
                asn1ObjectArr[i].encode(nestedStream, true);
                i++;
            }
            return;
        }
        // Larger sequences, or ones already sized, convert each child again while writing, which
        // avoids building a temporary array.
        asn1OutputStream.writeLength(computeEncodedLength());
        while (i < length) {
            this.elements[i].toASN1Primitive().toDerObject().encode(nestedStream, true);
            i++;
        }
    }
}
