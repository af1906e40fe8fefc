/*
 * Presents a sequence of tagged objects from an InputSource2 as one continuous byte stream.
 * nextChunk reads a tag byte, decodes the object and accepts only OctetChunk; each read drains the
 * current chunk's stream and moves to the next chunk when it ends. Once the chunks run out,
 * current is null and initial is false, so every later read returns -1.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class ChunkInputStream extends InputStream {
    public final InputSource2 source;
    public InputStream current;
    public boolean initial = true;

    public ChunkInputStream(InputSource2 source) {
        this.source = source;
    }

    public final OctetChunk nextChunk() throws IOException {
        int tag = source.input.read();
        // A negative tag means the underlying input is exhausted, which ends the chunk sequence.
        var chunk = tag < 0 ? null : source.readObject(tag);
        if (chunk == null) {
            return null;
        } else if (chunk instanceof OctetChunk) {
            return (OctetChunk) chunk;
        } else {
            ErrorThrower3.throwWithMessage(chunk.getClass(), "unknown object encountered: ");
            return null;
        }
    }

    @Override
    public int read() throws IOException {
        if (current == null) {
            if (!initial) {
                return -1;
            }

            // If the very first lookup finds nothing, initial stays true, so a later read asks the
            // source again.
            var c = nextChunk();
            if (c == null) {
                return -1;
            }

            initial = false;
            current = c.openStream();
        }

        var dl = current.read();
        while (dl < 0) {
            var c = nextChunk();
            if (c == null) {
                current = null;
                return -1;
            }

            current = c.openStream();
            dl = current.read();
        }
        return dl;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        if (current == null) {
            if (!initial) {
                return -1;
            }

            var c = nextChunk();
            if (c == null) {
                return -1;
            }

            initial = false;
            current = c.openStream();
        }

        // Fills the buffer across chunk boundaries until len bytes are read or the chunks end. For
        // example, len 10 with 4 bytes left in one chunk and 3 in the last chunk gives 7.
        var totalRead = 0;
        while (true) {
            var numRead = current.read(b, off + totalRead, len - totalRead);
            if (numRead < 0) {
                var c = nextChunk();
                if (c == null) {
                    current = null;
                    break;
                }

                current = c.openStream();
                continue;
            }

            totalRead += numRead;

            if (totalRead == len) {
                return totalRead;
            }
        }
        // Returns -1 only if nothing at all was read.
        return totalRead < 1 ? -1 : totalRead;
    }
}
