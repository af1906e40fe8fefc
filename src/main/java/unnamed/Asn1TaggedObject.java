/*
 * Writes a tagged ASN.1 value in definite-length form: the wrapped object is turned into its DL
 * primitive, then either nested whole under the new tag (explicit) or given the new tag in place
 * of its own (implicit).
 */
package unnamed;

import java.io.IOException;

public final class Asn1TaggedObject extends TaggedObjectBase {
    public Asn1TaggedObject(boolean z, int i, Asn1Encodable encodable) {
        super(z, i, encodable);
    }

    @Override
    public final void encode(Asn1OutputStream out) throws IOException {
        ASN1Primitive p = this.obj.toASN1Primitive().toDLObject();
        if (this.explicit) {
            out.writeTag(160, this.tagNo);
            out.writeLength(p.encodedLength());
            out.writePrimitive(p);
            return;
        }
        out.writeTag(p.isConstructed() ? 160 : 128, this.tagNo);
        out.writeImplicitObject(p);
    }

    @Override
    public final int encodedLength() throws IOException {
        int j = this.obj.toASN1Primitive().toDLObject().encodedLength();
        // Explicit form counts the new tag, the bytes that encode length j, then all j inner
        // bytes; implicit form drops one byte of the inner tag and adds the new tag.
        return this.explicit ? StreamUtil.calculateTagLength(this.tagNo) + StreamUtil.calculateBodyLength(j) + j : (j - 1) + StreamUtil.calculateTagLength(this.tagNo);
    }

    @Override
    public final boolean isConstructed() {
        if (this.explicit) {
            return true;
        }
        return this.obj.toASN1Primitive().toDLObject().isConstructed();
    }
}
