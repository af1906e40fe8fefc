/*
 * Async step that renames a file to the given Uri from a source Uri built from that Uri's path.
 * Both Uris resolve through the storage's PathResolver to a backend and a path; a missing source
 * leaves everything untouched, and different backends raise CrossBackendException. IOExceptions
 * from resolving or renaming come back as a failed future instead of being thrown.
 */
package unnamed;

import android.net.Uri;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;

public final class RenameFileFunction implements AsyncFunction {
    public final LocalStorage fileSystem;

    public RenameFileFunction(LocalStorage fileSystem) {
        this.fileSystem = fileSystem;
    }

    @Override
    public final ListenableFuture apply(Object uri) {
        Uri target = (Uri) uri;
        LocalStorage fileSystem = this.fileSystem;
        fileSystem.getClass();
        // String.valueOf turns a null path into the text "null" rather than throwing.
        Uri source = target.buildUpon().path(String.valueOf(target.getPath()).concat("")).build();
        try {
            PathResolver resolver = fileSystem.pathResolver;
            ResolvedPath resolved = resolver.resolve(source);
            // When the source does not exist, success is returned and no rename happens.
            if (resolved.backend.exists(resolved.path)) {
                ResolvedPath from = resolver.resolve(source);
                ResolvedPath to = resolver.resolve(target);
                StorageBackend storageBackend = from.backend;
                // Identity comparison: both paths must resolve to the very same backend instance.
                if (storageBackend != to.backend) {
                    throw new CrossBackendException("Cannot rename file across backends");
                }
                storageBackend.rename(from.path, to.path);
                // VoidValue.INSTANCE is the completed result in both success branches.
                return VoidValue.INSTANCE;
            }
            return VoidValue.INSTANCE;
        } catch (IOException e) {
            // Returning a failed future lets callers see the error when they read the result, not
            // at call time.
            return ImmediateFutures.immediateFailedFuture(e);
        }
    }
}
