/*
 * ASN.1 string object backed by raw bytes and always encoded as primitive. The TYPE handler builds
 * an Asn1StringValue from parsed contents. getString and toString both decode the bytes through
 * ByteStrings, hashCode is computed from the bytes, and equality compares byte arrays with any
 * other OctetString2. Encoding writes the bytes under tag number 18.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public abstract class OctetString2 extends Asn1Object implements StringValued {
    public static final UniversalTypeHandler TYPE = new UniversalTypeHandler(OctetString2.class) {
        @Override
        public final Asn1Object createPrimitive(SequenceStreamParser octs) {
            return new Asn1StringValue(octs.contents);
        }
    };

    public final byte[] bytes;

    public OctetString2(byte[] bytes) {
        this.bytes = bytes;
    }

	@Override
	public final String getString() {
		return ByteStrings.decode(bytes);
	}

	@Override
    public final int hashCode() {
        return ArrayHashing.hashOf(bytes);
    }

    @Override
    public final boolean isConstructed() {
        return false;
    }

    @Override
    public final int encodedLength(boolean withTag) {
        return Asn1OutputStream.lengthOfEncoding(bytes.length, withTag);
    }

    @Override
    public final void encodeTo(Asn1OutputStream out, boolean withTag) throws IOException {
        out.writeEncoding(18, bytes, withTag);
    }

    @Override
    public final boolean asn1Equals(Asn1Object o) {
        // Any OctetString2 subclass with the same bytes counts as equal, whatever its concrete
        // class.
        if (!(o instanceof OctetString2)) return false;

        final OctetString2 thisObj = this;
        final OctetString2 thatObj = (OctetString2) o;
        return Arrays.equals(thisObj.bytes, thatObj.bytes);
    }

    @Override
    public final String toString() {
        return ByteStrings.decode(bytes);
    }
}
