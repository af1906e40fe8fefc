/*
 * Closeable source reporting its size, its current position and whether the end has been reached.
 */
package unnamed;

public interface SeekableSource extends AutoCloseable
{
    boolean isEof();

    long position();

    long size();
}
