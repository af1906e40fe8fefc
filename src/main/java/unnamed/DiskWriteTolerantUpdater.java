/*
 * Applies a SettingsPayload to a SettingsStore by writing its primary part and then its secondary
 * part to their URIs through the store's UriStorage. Each part is written under its own lock.
 * StrictMode is changed to allow disk writes on the calling thread for the duration, and the old
 * policy is then put back. The method always returns null.
 */
package unnamed;

import android.net.Uri;
import android.os.StrictMode;

import java.io.IOException;

public final class DiskWriteTolerantUpdater implements Converter {
    public final SettingsStore store;

    public DiskWriteTolerantUpdater(SettingsStore settingsStore) {
        this.store = settingsStore;
    }

    @Override // unnamed.Converter
    public final Object apply(Object obj) {
        final SettingsStore settingsStore = this.store;
        final SettingsPayload settingsPayload = (SettingsPayload) obj;
        StreamHolder streamHolder = new StreamHolder();
        // The current policy is saved so the finally block can restore it exactly, even when a
        // write throws.
        StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
        // The builder starts from the existing policy, so the only change is that disk writes are
        // permitted.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy).permitDiskWrites().build());
        try {
            // The primary write and the cached primarySettings are updated under one lock, so
            // other holders of PRIMARY_LOCK never see the cache out of step with the write.
            synchronized (SettingsStore.PRIMARY_LOCK) {
                UriStorage storage = (UriStorage) settingsStore.resolverRef.get();
                Uri primaryUri = settingsStore.primaryUri;
                MessageSink sink = new MessageSink(settingsPayload.primary());
                // Both sinks share the same StreamHolder.
                sink.holders = new StreamHolder[]{streamHolder};
                storage.attach(primaryUri, sink);
                settingsStore.primarySettings = settingsPayload.primary();
            }
            // This runs only after the primary write succeeds. If the primary part throws, the
            // secondary part is not written.
            synchronized (SettingsStore.SECONDARY_LOCK) {
                UriStorage storage = (UriStorage) settingsStore.resolverRef.get();
                Uri secondaryUri = settingsStore.secondaryUri;
                MessageSink sink = new MessageSink(settingsPayload.secondary());
                sink.holders = new StreamHolder[]{streamHolder};
                storage.attach(secondaryUri, sink);
                settingsPayload.secondary();
            }
        } catch (IOException e) {
            // The checked IOException is rethrown unchecked, after the finally block restores the
            // thread policy.
            throw new RuntimeException(e);
        } finally {
            StrictMode.setThreadPolicy(threadPolicy);
        }
        return null;
    }
}
