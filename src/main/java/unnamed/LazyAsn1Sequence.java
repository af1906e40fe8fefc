/*
 * ASN.1 sequence that holds its encoded contents and parses them into the element array only when
 * a caller needs the elements. While the raw bytes are present, encoding, length calculation and
 * enumeration read them directly. Size, element access, iteration, hashing and the u and t
 * conversions first call decodeIfNeeded, which fills the inherited array a and then sets encoded
 * to null. Every read of encoded takes the object's lock, so a concurrent decode is seen either as
 * finished or as not started.
 */
package unnamed;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Iterator;

public final class LazyAsn1Sequence extends DerSequenceBase {
    /**
     * Raw contents of the sequence, or null once they have been decoded into a.
     */
    public byte[] encoded;

    public LazyAsn1Sequence() {
    }

    @Override
    public final Enumeration A() {
        byte[] bArr;
        synchronized (this) {
            bArr = this.encoded;
        }
        // While the bytes are present, enumeration reads them with a fresh reader, so iterating
        // this way does not trigger a decode.
        if (bArr != null) {
            LazyElementEnumeration enumeration = new LazyElementEnumeration();
            enumeration.a = new Asn1Reader(bArr, 0);
            enumeration.b = enumeration.a();
            return enumeration;
        }
        return new DerSequenceBase.ElementEnumeration(this);
    }

    @Override
    public final Asn1Node C() {
        // C, D, E and G delegate to the decoded form returned by u(), so each of them decodes
        // first.
        return ((DerSequenceBase) u()).C();
    }

    @Override
    public final Asn1External D() {
        return ((DerSequenceBase) u()).D();
    }

    @Override
    public final Asn1StreamParser E() {
        return ((DerSequenceBase) u()).E();
    }

    @Override
    public final DerSetNode G() {
        return ((DerSequenceBase) u()).G();
    }

    // Parses the encoded contents once and drops the raw bytes
    public final synchronized void decodeIfNeeded() {
        if (this.encoded != null) {
            Asn1Reader reader = new Asn1Reader(this.encoded, 0);
            try {
                // Elements are read until g() returns null. Empty contents give a zero-capacity
                // vector and an empty array.
                Asn1Object g = reader.g();
                Asn1ElementVector vector;
                if (g == null) {
                    vector = new Asn1ElementVector(0);
                } else {
                    vector = new Asn1ElementVector();
                    do {
                        vector.a(g);
                        g = reader.g();
                    } while (g != null);
                }
                reader.close();
                // The array a is set before encoded is cleared, and both happen under the lock.
                this.a = vector.d();
                this.encoded = null;
            } catch (IOException e) {
                // An IOException is rethrown unchecked as Asn1ParsingException, and encoded stays
                // set.
                throw new Asn1ParsingException("malformed ASN.1: " + e, e);
            }
        }
    }

    @Override
    public final int hashCode() {
        decodeIfNeeded();
        return super.hashCode();
    }

    @Override // java.lang.Iterable
    public final Iterator<Asn1Encodable2> iterator() {
        decodeIfNeeded();
        return super.iterator();
    }

    @Override
    public final void k(Asn1OutputStream asn1OutputStream, boolean z) throws IOException {
        byte[] bArr;
        synchronized (this) {
            bArr = this.encoded;
        }
        if (bArr != null) {
            // Writes the stored bytes unchanged under tag 48, the DER constructed SEQUENCE tag,
            // without decoding them.
            asn1OutputStream.j(48, bArr, z);
        } else {
            super.u().k(asn1OutputStream, z);
        }
    }

    @Override
    public final int p(boolean z) throws IOException {
        byte[] bArr;
        synchronized (this) {
            bArr = this.encoded;
        }
        // While still encoded, the length comes from the stored byte count; otherwise it comes
        // from the decoded form.
        return bArr != null ? Asn1OutputStream.d(bArr.length, z) : super.u().p(z);
    }

    @Override
    public final int size() {
        decodeIfNeeded();
        return this.a.length;
    }

    @Override
    public final Asn1Object t() {
        decodeIfNeeded();
        return super.t();
    }

    @Override
    public final Asn1Object u() {
        decodeIfNeeded();
        return super.u();
    }

    @Override
    public final Asn1Encodable2 z(int i) {
        decodeIfNeeded();
        // z(i) indexes a directly, so an out-of-range i throws ArrayIndexOutOfBoundsException.
        return this.a[i];
    }
}
