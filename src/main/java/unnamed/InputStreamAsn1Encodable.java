/*
 * Wraps a chunked input source as an ASN.1 encodable: c hands out a fresh ChunkInputStream, and
 * both conversions read the whole source into a byte array wrapped as Asn1Arrays.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class InputStreamAsn1Encodable implements b3 {
    public final InputSource2 stream;

    public InputStreamAsn1Encodable(InputSource2 inputSource2) {
        this.stream = inputSource2;
    }

    /**
     * Same read as toASN1Primitive, but the IOException propagates to the caller.
     */
    @Override
    public final h3 b() throws IOException {
        return new Asn1Arrays(
                StreamUtil.readAll(new ChunkInputStream(this.stream)),
                null
        );
    }

    @Override
    public final InputStream c() {
        return new ChunkInputStream(this.stream);
    }

    @Override
    public final h3 toASN1Primitive() {
        Asn1Arrays arrays;
        try {
            arrays = new Asn1Arrays(
                    StreamUtil.readAll(new ChunkInputStream(this.stream)),
                    null
            );
            return arrays;
        } catch (IOException ex) {
            // This method declares no checked exception, so the IOException is wrapped with a
            // descriptive message and kept as the cause.
            throw new f3(
                    ExceptionMessageBuilder.build(
                            ex,
                            new StringBuilder("IOException converting stream to byte array: ")
                    ),
                    ex
            );
        }
    }
}
