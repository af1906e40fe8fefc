/*
 * Maps a File to a FileSource by passing the file's path string to UriParser.fileUri.
 */
package unnamed;

import java.io.File;

public final class FilePathMapper implements DataMapper<File, FileSource> {
    @Override
    public final FileSource a(Object obj, MapperOptions options) {
        return UriParser.fileUri(((File) obj).getPath());
    }
}
