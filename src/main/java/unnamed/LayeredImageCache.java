/*
 * Image cache over two layers, memoryCache and diskCache, with every operation holding one lock
 * object. Lookups try memoryCache and then diskCache, while writes, trimming, eviction and size
 * queries touch memoryCache alone; clear empties both.
 */
package unnamed;

import kotlin.Unit;

public final class LayeredImageCache implements ImageMemoryCache {
    public final BlobCache memoryCache;
    public final SecondaryCache diskCache;
    /**
     * Guards both layers together, so a lookup and the removal that may follow it happen as one
     * step.
     */
    public final Object lock;

    public LayeredImageCache(final BlobCache memoryCache, final SecondaryCache diskCache) {
        this.memoryCache = memoryCache;
        this.diskCache = diskCache;
        this.lock = new Object();
    }

    @Override
    public final ImageMemoryCache.Value get(final ImageMemoryCache.Key key) {
        ImageMemoryCache.Value result;
        synchronized (lock) {
            result = memoryCache.get(key);
            if (result == null) {
                result = diskCache.get(key);
            }
            // Images that cannot be shared are removed from both layers once handed out
            if (result != null && !result.image.isShareable()) {
                // Java monitors are re-entrant, so entering lock again here does not block the
                // thread that already holds it.
                synchronized (lock) {
                    memoryCache.remove(key);
                    diskCache.remove(key);
                }
            }
        }
        return result;
    }

    @Override
    public final void trimToSize(long sizeLimitInBytes) {
        synchronized (lock) {
            // Only memoryCache is trimmed; entries in diskCache stay.
            memoryCache.trimToSize(sizeLimitInBytes);
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public final void clear() {
        synchronized (lock) {
            memoryCache.clear();
            diskCache.clear();
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public final void evictBytes(long bytesToEvict) {
        synchronized (lock) {
            memoryCache.evictBytes(bytesToEvict);
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public final long getSizeLimit() {
        long sizeLimit;
        synchronized (lock) {
            sizeLimit = memoryCache.getSizeLimit();
        }
        return sizeLimit;
    }

    @Override
    public final void set(final ImageMemoryCache.Key key, final ImageMemoryCache.Value value) {
        synchronized (lock) {
            long size = value.image.getSize();
            // A negative size is rejected with IllegalStateException before anything is stored; a
            // size of 0 is accepted.
            if (size < 0L) {
                String message = "Image size must be non-negative: " + size;
                throw new IllegalStateException(message.toString());
            }
            // New entries go to memoryCache only; diskCache is read by get and emptied by clear
            // but is not filled here.
            memoryCache.put(key, value.image, value.extras, size);
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public final long getSize() {
        long size;
        synchronized (lock) {
            size = memoryCache.getSize();
        }
        return size;
    }
}
