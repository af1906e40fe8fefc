/*
 * Builds the list of output streams for one write from a builder's settings. buildStreams starts
 * with the caller's stream, adds an ExtensionStreamWrapper over it when any source supplies a
 * provider, and returns the list in reverse order of addition.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import com.google.common.collect.ImmutableList;

public final class OutputStreamChain {
    public final StorageBackend backend;
    public final ImmutableList handlers;
    public final ArrayList sources;
    public final Uri uri;

    /**
     * The sources list is shared with the builder rather than copied, so later changes to it show
     * up in buildStreams.
     */
    public OutputStreamChain(OutputStreamChainBuilder outputStreamChainBuilder) {
        StorageBackend service = outputStreamChainBuilder.backend;
        ImmutableList handlers = outputStreamChainBuilder.handlers;
        ArrayList arrayList = outputStreamChainBuilder.sources;
        Uri uri = outputStreamChainBuilder.uri;
        this.backend = service;
        this.handlers = handlers;
        this.sources = arrayList;
        this.uri = uri;
    }

    public final ArrayList buildStreams(OutputStream outputStream) throws IOException {
        ArrayList arrayList = new ArrayList();
        // The caller's stream is added first, so after the reversal it is the last element.
        arrayList.add(outputStream);
        ArrayList sources = this.sources;
        if (!sources.isEmpty()) {
            int bufferSize = ExtensionStreamWrapper.BUFFER_SIZE;
            ArrayList providers = new ArrayList();
            Iterator it = sources.iterator();
            while (it.hasNext()) {
                // Sources whose second provider is null are skipped, and if none remain no wrapper
                // is added.
                Provider provider = ((ProviderSource) it.next())
                        .getSecondProvider();
                if (provider != null) {
                    providers.add(provider);
                }
            }
            ExtensionStreamWrapper extensionStreamWrapper = null;
            if (!providers.isEmpty()) {
                // The wrapper sits directly on outputStream; e.g. one source with a provider gives
                // [outputStream, wrapper], which is returned as [wrapper, outputStream].
                extensionStreamWrapper = new ExtensionStreamWrapper(outputStream, providers);
            }
            if (extensionStreamWrapper != null) {
                arrayList.add(extensionStreamWrapper);
            }
        }
        Iterator handlerIterator = this.handlers.iterator();
        if (handlerIterator.hasNext()) {
            ((StreamHandler) handlerIterator.next()).wrap((OutputStream) StreamUtils.chain(
                    arrayList));
            throw null;
        }
        Collections.reverse(arrayList);
        return arrayList;
    }
}
