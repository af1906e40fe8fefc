/*
 * Maps each ZipArchiveEntry to its local header offset; other inputs throw ClassCastException.
 */
package unnamed;

import java.util.function.ToLongFunction;

import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;

public final class ZipEntryOffsetFunction implements ToLongFunction {
    public long applyAsLong(Object entry) {
        return ((ZipArchiveEntry)entry).getLocalHeaderOffset();
    }
}
