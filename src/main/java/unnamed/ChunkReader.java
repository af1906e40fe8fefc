/*
 * Reads count units starting at offset through an IntRect cursor, returning an int.
 */
package unnamed;

public interface ChunkReader {
    public int readChunk(IntRect cursor, final long offset, final int count);
}
