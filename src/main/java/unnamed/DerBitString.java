/*
 * DER form of an ASN.1 bit string. It encodes its stored contents as a primitive element with tag
 * 3 and reports its size from the content length. It is already in DER form, so toDerObject
 * returns the same instance.
 */
package unnamed;

import java.io.IOException;

public final class DerBitString extends Asn1BitString {
    public DerBitString(boolean z, byte[] bArr) {
        super(z, bArr);
    }

    @Override
    public final void encode(Asn1OutputStream asn1OutputStream, boolean z) throws IOException {
        asn1OutputStream.writePrimitive(3, this.contents, z);
    }

    @Override
    public final boolean encodeConstructed() {
        return false;
    }

    @Override
    public final int encodedLength(boolean z) {
        return Asn1OutputStream.getLengthOfEncoding(this.contents.length, z);
    }

    @Override
    public final Asn1Object toDerObject() {
        return this;
    }
}
