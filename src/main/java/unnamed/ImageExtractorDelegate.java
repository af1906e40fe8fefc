/*
 * Picks one ChunkReader2 at construction and forwards every interface call to it unchanged.
 */
package unnamed;

import java.io.IOException;

public final class ImageExtractorDelegate implements ChunkReader2 {
    public final ChunkReader2 delegate;

    public ImageExtractorDelegate(final int flags) {
        super();
        // Bit 0 of flags selects a SingleSampleChunkReader set up for image/jpeg; with that bit
        // clear, for example flags 2, the DefaultChunkReader is used instead.
        if ((flags & 1) != 0) {
            delegate = new SingleSampleChunkReader(0xffd8, 2, "image/jpeg");
        } else {
            delegate = new DefaultChunkReader();
        }
    }

    @Override
    public final void setWindow(final long start, final long min) {
        delegate.setWindow(start, min);
    }

    @Override
    public final int readInto(final ReadRequest holder, final ReadOptions options) throws IOException {
        return delegate.readInto(holder, options);
    }

    @Override
    public final void addListener(final Listener e) {
        delegate.addListener(e);
    }

    @Override
    public final boolean isReady(final ReadRequest holder) throws IOException {
        return delegate.isReady(holder);
    }

    @Override
    public final void release() {
        delegate.release();
    }
}
