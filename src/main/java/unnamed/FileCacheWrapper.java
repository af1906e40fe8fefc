/*
 * Adapts LruDiskCache to the DiskCache interface. Caller keys are hashed before lookup, and the
 * nested Snapshot and Editor wrap the cache's own objects, exposing file 0 as metadata and file 1
 * as data. A Snapshot can become an Editor, and an Editor can be committed back into a Snapshot.
 * Each switch runs under the cache object's monitor, so the two calls act as one step against
 * other code locking the same object.
 */
package unnamed;

import java.io.IOException;

public final class FileCacheWrapper implements DiskCache {
    public final CacheFileSystem fileSystem;
    public final LruDiskCache cache;

    public FileCacheWrapper(long j, DispatcherHandle dispatcherHandle, CacheFileSystem fileSystem, CodecSpec path) {
        this.fileSystem = fileSystem;
        this.cache = new LruDiskCache(j, dispatcherHandle, fileSystem, path);
    }

    public static final class Editor {
        public final LruDiskCache.Editor editor;

        public Editor(LruDiskCache.Editor editor) {
            this.editor = editor;
        }

        /**
         * Completes the edit as successful and reads the same key back in one locked block.
         * Returns null when the cache has no readable entry for that key after the commit.
         */
        public final Snapshot commitAndGet() throws IOException {
            LruDiskCache.Editor cacheEditor = this.editor;
            LruDiskCache diskCache = cacheEditor.cache;
            LruDiskCache.Snapshot snapshot;
            synchronized (diskCache) {
                cacheEditor.complete(true);
                snapshot = diskCache.get(cacheEditor.entry.key);
            }
            if (snapshot != null) {
                return new Snapshot(snapshot);
            }
            return null;
        }

        public final CodecSpec getMetadata() throws IOException {
            // Index 0 is the metadata file, matching Snapshot.getMetadata.
            return this.editor.file(0);
        }
    }

    public static final class Snapshot implements DiskCache.Snapshot {
        public final LruDiskCache.Snapshot snapshot;

        public Snapshot(LruDiskCache.Snapshot snapshot) {
            this.snapshot = snapshot;
        }

        @Override
        public final void close() throws IOException {
            this.snapshot.close();
        }

        @Override
        public final CodecSpec getData() {
            LruDiskCache.Snapshot cacheSnapshot = this.snapshot;
            // Reading after close is refused through throwIllegalState; index 1 holds the data
            // file.
            if (!cacheSnapshot.closed) {
                return cacheSnapshot.entry.cleanFiles.get(1);
            }
            CoroutineErrors.throwIllegalState("snapshot is closed");
            return null;
        }

        @Override
        public final CodecSpec getMetadata() {
            LruDiskCache.Snapshot cacheSnapshot = this.snapshot;
            // Same closed check as getData, but returns index 0, the metadata file.
            if (!cacheSnapshot.closed) {
                return cacheSnapshot.entry.cleanFiles.get(0);
            }
            CoroutineErrors.throwIllegalState("snapshot is closed");
            return null;
        }

        @Override
        public final Editor closeAndOpenEditor() throws IOException {
            LruDiskCache.Snapshot cacheSnapshot = this.snapshot;
            LruDiskCache diskCache = cacheSnapshot.cache;
            LruDiskCache.Editor editor;
            synchronized (diskCache) {
                cacheSnapshot.close();
                editor = diskCache.edit(cacheSnapshot.entry.key);
            }
            if (editor != null) {
                return new Editor(editor);
            }
            return null;
        }
    }

    @Override
    public final Snapshot openSnapshot(String str) throws IOException {
        Snapshot snapshotE;
        ByteString3 byteString3 = ByteString3.EMPTY;
        // Keys are stored as the hex SHA-256 digest of their UTF-8 bytes, so any caller string
        // becomes a fixed 64-character name. A miss returns null rather than throwing.
        LruDiskCache.Snapshot cVarE = this.cache.get(ByteString3.Companion.encodeUtf8(str).digest("SHA-256").hex());
        if (cVarE != null) {
            snapshotE = new Snapshot(cVarE);
        } else {
            snapshotE = null;
        }
        return snapshotE;
    }

    @Override
    public final Editor openEditor(String str) throws IOException {
        Editor editorD;
        ByteString3 byteString3 = ByteString3.EMPTY;
        // Uses the same hashing as openSnapshot, so a key edited here is found again there.
        // Returns null when the cache gives no editor.
        LruDiskCache.Editor aVarD = this.cache.edit(ByteString3.Companion.encodeUtf8(str).digest("SHA-256").hex());
        if (aVarD != null) {
            editorD = new Editor(aVarD);
        } else {
            editorD = null;
        }
        return editorD;
    }

    @Override
    public final CacheFileSystem getFileSystem() {
        return this.fileSystem;
    }
}
