/*
 * ASN.1 octet string backed by a byte array that is never null. TYPE rebuilds an instance from
 * parsed contents as a DefiniteLengthString. Equality and hashing depend only on the bytes.
 * Encoding is always primitive: encode passes 25 and the raw contents to the output stream.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public abstract class OctetString extends Asn1Object implements Asn1Text {
    public static final Asn1TypeFactory TYPE = new Asn1TypeFactory(OctetString.class) {
        @Override
        public final Asn1Object fromContents(SequenceStreamParser parser) {
            byte[] octets = parser.octets;
            return new DefiniteLengthString(octets);
        }
    };

    public final byte[] contents;

    public OctetString(final byte[] contents) {
        // A null array is reported and then the constructor throws, so every instance holds a
        // non-null array.
        if (contents == null) {
            ErrorReporter2.reportError("'contents' cannot be null");
            throw null;
        } else {
            this.contents = contents;
        }
    }

    @Override
    public final String getString() {
        return StringCodec.fromBytes(this.contents);
    }

    @Override
    public final int hashCode() {
        return ArrayUtils.hash(this.contents);
    }

    @Override
    public final boolean primitiveEquals(Asn1Object other) {
        // Any object that is not an OctetString is unequal; two octet strings match when their
        // arrays hold the same bytes in the same order, whatever their subclasses.
        if (!(other instanceof OctetString)) {
            return false;
        } else {
            OctetString that = (OctetString)other;
            return Arrays.equals(this.contents, that.contents);
        }
    }

    @Override
    public final void encode(Asn1OutputStream out, boolean withTag) throws IOException {
        out.writeEncoding(25, this.contents, withTag);
    }

    @Override
    public final boolean encodeConstructed() {
        return false;
    }

    @Override
    public final int encodedLength(boolean withTag) {
        // Only the byte count is needed, because encode writes the contents unchanged.
        return Asn1OutputStream.encodingLength(this.contents.length, withTag);
    }
}
