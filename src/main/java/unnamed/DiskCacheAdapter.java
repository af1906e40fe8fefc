/*
 * Adapts gwe to the wve interface. Method a opens an editor and method b opens a snapshot, each
 * after hashing the key, and each returns null when the cache does. EditorAdapter and
 * SnapshotAdapter switch one into the other: they commit, or close, and then reopen the same entry
 * while holding the cache's h lock.
 */
package unnamed;

import java.io.IOException;
import kotlin.coroutines.CoroutineContext;

public final class DiskCacheAdapter implements wve {
    public final gwe cache;
    public final log fileSystem;

    public static final class EditorAdapter implements wve.b {
        public final gwe.b entry;

        public EditorAdapter(gwe.b editor) {
            this.entry = editor;
        }

        @Override
        public final SnapshotAdapter a() throws IOException {
            gwe.d snapshot;
            gwe.b editor = this.entry;
            // the cache that owns this editor
            gwe diskLruCache = editor.this$0;
            // Holding h across both steps keeps any other code that locks h from running between
            // the commit and the reread.
            synchronized (diskLruCache.h) {
                editor.a(true);
                snapshot = diskLruCache.e(editor.a.a);
            }
            if (snapshot == null) {
                return null;
            }
            return new SnapshotAdapter(snapshot);
        }

        @Override
        public final void abort() {
            // Passes false where a() passes true, and reopens nothing afterwards.
            this.entry.a(false);
        }
    }

    public static final class SnapshotAdapter implements wve.c {
        public final gwe.d snapshot;

        public SnapshotAdapter(gwe.d snapshot) {
            this.snapshot = snapshot;
        }

        @Override
        public final void close() throws IOException {
            this.snapshot.close();
        }

        @Override
        public final vap getData() {
            // getData reads index 1 and getMetadata reads index 0. Once b is set, both call
            // CoroutineErrors.warn with "snapshot is closed" instead of reading the list.
            if (!this.snapshot.b) {
                return this.snapshot.a.c.get(1);
            }
            CoroutineErrors.warn("snapshot is closed");
            return null;
        }

        @Override
        public final vap getMetadata() {
            if (!this.snapshot.b) {
                return this.snapshot.a.c.get(0);
            }
            CoroutineErrors.warn("snapshot is closed");
            return null;
        }

        @Override
        public final EditorAdapter x() throws IOException {
            gwe.b editor;
            gwe.d snapshot = this.snapshot;
            // the cache that owns this snapshot
            gwe diskLruCache = snapshot.this$0;
            // The snapshot is closed before d is asked for an editor on the same entry, and both
            // steps happen under h.
            synchronized (diskLruCache.h) {
                snapshot.close();
                editor = diskLruCache.d(snapshot.a.a);
            }
            if (editor == null) {
                return null;
            }
            return new EditorAdapter(editor);
        }
    }

    public DiskCacheAdapter(long size, CoroutineContext context, log fileSystem, vap path) {
        this.fileSystem = fileSystem;
        // The same fileSystem is handed to the cache and returned by getFileSystem.
        this.cache = new gwe(size, context, fileSystem, path);
    }

    @Override
    public final log getFileSystem() {
        return this.fileSystem;
    }

    @Override
    public final EditorAdapter a(String str) throws IOException {
        // Keys are never used raw. Both a and b pass them through the same uy3 SHA-256 chain, so
        // an editor and a later snapshot for one string reach the same entry.
        String key = uy3.d.b(str).c("SHA-256").e();
        gwe.b editor = this.cache.d(key);
        if (editor == null) {
            return null;
        }
        return new EditorAdapter(editor);
    }

    @Override
    public final SnapshotAdapter b(String str) throws IOException {
        String key = uy3.d.b(str).c("SHA-256").e();
        gwe.d snapshot = this.cache.e(key);
        if (snapshot == null) {
            return null;
        }
        return new SnapshotAdapter(snapshot);
    }
}
