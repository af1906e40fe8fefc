/*
 * Base for a storage backend that first maps each incoming Uri through resolveUri and then
 * forwards open, delete and rename to the delegate of DocumentAccessForwarder. The forwarding
 * methods cast this to DocumentAccessForwarder, so any other subclass fails with
 * ClassCastException.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.io.OutputStream;

public abstract class ForwardingDocumentAccess implements StorageBackend {
    public abstract Uri resolveUri(Uri uri) throws IOException;

    @Override
    public final OutputStream openOutputStream(Uri uri) throws IOException {
        return ((DocumentAccessForwarder) this).delegate.openOutputStream(resolveUri(uri));
    }

    @Override
    public final void delete(Uri uri) throws IOException {
        ((DocumentAccessForwarder) this).delegate.delete(resolveUri(uri));
    }

    @Override
    public final void rename(Uri uri, Uri uri2) throws IOException {
        DocumentAccessForwarder documentAccessForwarder = (DocumentAccessForwarder) this;
        // Both Uris are resolved before the delegate is called, so an IOException from either
        // resolve leaves the delegate untouched.
        Uri resolveUri = resolveUri(uri);
        Uri resolveUri2 = resolveUri(uri2);
        documentAccessForwarder.delegate.rename(resolveUri, resolveUri2);
    }
}
