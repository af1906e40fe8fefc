/*
 * Holds a file store plus the last known session id and fid, both null at first, and shared
 * default provider and listener instances.
 */
package unnamed;

import java.io.IOException;

public final class SessionIdStore {
    public static final DefaultProvider DEFAULT_PROVIDER;
    public static final DefaultListener DEFAULT_LISTENER;
    public final FileStore fileStore;
    public String currentSessionId;
    public String currentFid;

    public SessionIdStore(FileStore fileStore) {
        super();
        this.currentSessionId = null;
        this.currentFid = null;
        this.fileStore = fileStore;
    }

    /**
     * Acts only when both fid and sessionId are non-null, then creates a file named from sessionId
     * under fid in the store; an existing file stays as it is, and an IOException goes to l2.g
     * instead of propagating.
     */
    public static void persistSessionId(FileStore fileStore, String fid, String sessionId) {
        if(fid != null && sessionId != null) {
            try {
                fileStore.file(fid, "".concat(sessionId)).createNewFile();
            }
            catch(IOException e) {
                io.sentry.android.core.l2.g("FirebaseCrashlytics", "Failed to persist App Quality Sessions session id.", e);
            }
        }
    }

    static {
        DEFAULT_PROVIDER = new DefaultProvider();
        DEFAULT_LISTENER = new DefaultListener();
    }
}
