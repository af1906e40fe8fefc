/*
 * ReaderBase subclass whose decoder passes data through unchanged. createDecoder always returns a
 * PassThroughStream, whose transfer reports n2 and leaves the array alone.
 */
package unnamed;

import java.io.IOException;

public final class PassThroughReader extends ReaderBase<PassThroughReader.PassThroughStream> {
    public PassThroughReader(
            final StreamContext streamContext, final ReaderOptions options, final char[] seq, final boolean b) throws IOException {
        super(streamContext, options, seq, b);
    }

    @Override
    public final StreamTransform createDecoder(final ReaderOptions readerOptions, final char[] array, final boolean b) throws IOException {
        return new PassThroughStream();
    }

    public static final class PassThroughStream implements StreamTransform {
        @Override
        public final int transfer(final int n, final int n2, final byte[] array) {
            // Returns the second argument as given; for example, transfer(0, 16, buf) returns 16
            // with buf unchanged.
            return n2;
        }
    }
}
