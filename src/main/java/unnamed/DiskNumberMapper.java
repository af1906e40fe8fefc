/*
 * Maps each zip archive entry to the disk number on which it starts, as a long, for use in streams
 * or comparisons.
 */
package unnamed;

import java.util.function.ToLongFunction;

import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;

public final class DiskNumberMapper implements ToLongFunction {
    @Override
    public final long applyAsLong(Object obj) {
        return ((ZipArchiveEntry) obj).getDiskNumberStart();
    }
}
