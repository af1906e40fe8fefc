/*
 * Checks that a stream's content type names a zip archive, then parses the archive into a
 * LoadResult through CompositionParser. A null content type defaults to application/json, which
 * does not name a zip.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipInputStream;

public final class ZipBundleLoader {
    public final FileNameUtil zipResolver;

    /**
     * The fetcher argument is accepted but not stored.
     */
    public ZipBundleLoader(FileNameUtil zipResolver, RemoteFetcher fetcher) {
        this.zipResolver = zipResolver;
    }

    public final LoadResult loadZip(Context context, InputStream inputStream, String contentType, String cacheKey) throws IOException {
        if (contentType == null) {
            contentType = "application/json";
        }
        // The match is a substring test, so for example "application/zip; charset=binary" passes.
        if (!contentType.contains("application/zip") && !contentType.contains("application/x-zip")
                && !contentType.contains("application/x-zip-compressed")) {
            throw null;
        }
        // LoadTracker.mark() is called after the type check and before parsing.
        LoadTracker.mark();
        FileKind fileKind = FileKind.ZIP;
        if (cacheKey != null) {
            FileNameUtil.buildTempName(fileKind, true);
            throw null;
        }
        // This line is reached only when cacheKey is null. The raw stream is wrapped in a
        // ZipInputStream but not closed here.
        LoadResult result = CompositionParser.fromZipStream(context, new ZipInputStream(inputStream), null);
        if (cacheKey != null && result.value != null) {
            FileNameUtil.buildTempName(fileKind, true);
            throw null;
        }
        return result;
    }
}
