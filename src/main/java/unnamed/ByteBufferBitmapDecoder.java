/*
 * Decodes bitmaps from ByteBuffer sources by wrapping the buffer as an ImageInput.ByteBufferInput
 * and handing it to the held BitmapDownsampler with its default option.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class ByteBufferBitmapDecoder implements DataDecoder {
    public final BitmapDownsampler downsampler;

    public ByteBufferBitmapDecoder(BitmapDownsampler downsampler) {
        this.downsampler = downsampler;
    }

    /**
     * Accepts every source; a source that is not a ByteBuffer fails the cast with
     * ClassCastException rather than returning false.
     */
    @Override
    public final boolean handles(Object source, DecodeOptions options) throws IOException {
        ByteBuffer byteBuffer = (ByteBuffer) source;
        return true;
    }

    /**
     * The input reuses the downsampler's own parsers and store, and the two int arguments pass
     * through unchanged.
     */
    @Override
    public final DecodedResource decode(Object source, int i, int i2, DecodeOptions options) throws IOException {
        ByteBuffer byteBuffer = (ByteBuffer) source;
        BitmapDownsampler downsampler = this.downsampler;
        return downsampler.decode(new ImageInput.ByteBufferInput(byteBuffer, downsampler.parsers, downsampler.store), i, i2, options, BitmapDownsampler.DEFAULT_OPTION);
    }
}
