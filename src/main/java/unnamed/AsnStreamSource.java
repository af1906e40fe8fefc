/*
 * Exposes a bounded input stream as a stream source. readAsn1 reads the remaining bytes into an
 * octet string, and openInputStream hands back that same stream object, so both draw from one
 * source.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class AsnStreamSource implements StreamSource {
    public LimitedInputStream source;

    @Override
    public final ASN1Primitive readAsn1() throws IOException {
        return new AsnOctetString(this.source.readRemaining());
    }

    @Override
    public final InputStream openInputStream() {
        return this.source;
    }

    @Override
    public final ASN1Primitive toASN1Primitive() {
        try {
            return readAsn1();
        } catch (IOException e) {
            // The IOException is rethrown unchecked as an AsnParseException with a message prefix
            // and the original cause kept.
            throw new AsnParseException(ExceptionMessageBuilder.buildMessage(e, new StringBuilder("IOException converting stream to byte array: ")), e);
        }
    }
}
