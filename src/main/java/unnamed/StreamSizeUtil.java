/*
 * Estimates how many bytes an input stream holds. It reads a known length for recognised stream
 * types and otherwise falls back to the JVM's maximum heap size, capped at Integer.MAX_VALUE.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;

public final class StreamSizeUtil {
  public static final long MAX_MEMORY = Runtime.getRuntime().maxMemory();

  public static int availableBytes(InputStream stream) {
    if (stream instanceof LengthAwareStream) {
      return ((LengthAwareStream) stream).length;
    } else if (stream instanceof SizedInputStream) {
      return ((SizedInputStream) stream).size;
    } else if (stream instanceof ByteArrayInputStream) {
      return ((ByteArrayInputStream) stream).available();
    } else if (stream instanceof FileInputStream) {
      try {
        FileChannel fc = ((FileInputStream) stream).getChannel();
        long size = fc != null ? fc.size() : Integer.MAX_VALUE;

        // A file of exactly Integer.MAX_VALUE bytes or more, or one whose size cannot be read,
        // falls through to the memory limit.
        if (size < Integer.MAX_VALUE) {
          return (int) size;
        }
      } catch (IOException e) {
        // fall back to the memory limit below
      }
    }

    // A 4 GiB heap returns Integer.MAX_VALUE, while a 256 MiB heap returns 268435456.
    if (MAX_MEMORY > Integer.MAX_VALUE) {
      return Integer.MAX_VALUE;
    } else {
      return (int) MAX_MEMORY;
    }
  }
}
