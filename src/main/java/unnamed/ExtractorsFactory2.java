package unnamed;

/**
 * Factory whose default extractor list is a new array holding one DefaultChunkReader.
 */
public final class ExtractorsFactory2
        implements ChunkReaderFactory {
    @Override
    public final ChunkReader[] createDefaultExtractors() {
        return new ChunkReader[]{new DefaultChunkReader()};
    }
}
