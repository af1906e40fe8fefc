/*
 * Default extractor factory that returns a fresh array holding one TrackChunkReader on each call.
 */
package unnamed;

public final class DefaultChunkReaderFactory implements ChunkReaderFactory {
    @Override
    public final ChunkReader2[] createDefaultExtractors() {
        return new ChunkReader2[]{new TrackChunkReader(ReaderDefaults.INSTANCE.value, 16)};
    }
}
