/*
 * Closeable handle exposing a file's codec specs, storage system, metadata and a buffered input
 * source.
 */
package unnamed;

import java.io.IOException;

public interface FileHandle extends AutoCloseable {

    abstract class Metadata {
    }

    CodecSpec spec();

    StorageSystem getFileSystem();

    Metadata getMetadata();

    CodecSpec alternateSpec();

    BufferedInput source() throws IOException;
}
