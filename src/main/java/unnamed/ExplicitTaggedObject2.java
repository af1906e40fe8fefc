/*
 * Encodes an explicitly tagged ASN.1 object around the primitive from d. When A() is true, the
 * content is bracketed by a 0x80 byte and two trailing zero bytes. p computes the encoded size and
 * k writes the bytes, so the two must stay in step.
 */
package unnamed;

import java.io.IOException;

public final class ExplicitTaggedObject2 extends x3 {
    @Override
    public final boolean l() {
        return A() || this.d.toASN1Primitive().l();
    }

    @Override
    public final int p(boolean z) throws IOException {
        h3 aSN1Primitive = this.d.toASN1Primitive();
        boolean boundingMethod = A();
        // Size is the tag size (only when z), plus the inner encoding, plus 3 when A() holds. The
        // 3 covers the 0x80 byte and the two zero bytes that k writes.
        return (z ? d3.e(this.c) : 0) + aSN1Primitive.p(boundingMethod) + (boundingMethod ? 3 : 0);
    }

    @Override
    public final void k(d3 out, boolean z) throws IOException {
        h3 aSN1Primitive = this.d.toASN1Primitive();
        boolean boundingMethod = A();
        if (z) {
            int tag = this.b;
            if (boundingMethod || aSN1Primitive.l()) {
                // Sets 0x20, the ASN.1 constructed bit, when the content is bracketed or the inner
                // primitive's l() is true.
                tag |= 32;
            }
            out.l(tag, this.c);
        }
        if (!boundingMethod) {
            aSN1Primitive.k(out, false);
        } else {
            // 0x80 opens an indefinite length; the two zero bytes written after the inner encoding
            // close it.
            out.f(128);
            aSN1Primitive.k(out, true);
            out.f(0);
            out.f(0);
        }
    }

    @Override
    public final l3 C(h3 primitive) {
        return new qy2(primitive);
    }

    public ExplicitTaggedObject2(boolean z, int i, x1 encodable) {
        super(z, i, encodable);
    }

    public ExplicitTaggedObject2(int i, int i2, int i3, x1 encodable) {
        super(i, i2, i3, encodable);
    }
}
