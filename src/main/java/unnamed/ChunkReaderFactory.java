/*
 * Supplies arrays of ChunkReader2 extractors.
 */
package unnamed;

import android.net.Uri;

import java.util.List;
import java.util.Map;

public interface ChunkReaderFactory {
    ChunkReader2[] createDefaultExtractors();

    /**
     * By default the URI and header map are ignored and the default extractors are returned.
     */
    default ChunkReader2[] createExtractors(Uri uri, Map<String, List<String>> map) {
        return createDefaultExtractors();
    }
}
