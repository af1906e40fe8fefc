package unnamed;

import android.graphics.Bitmap;

import java.util.Map;

/**
 * Two-level bitmap cache. A lookup asks the primary store first and falls back to the disk cache
 * only on a miss, the trim level goes to the primary's onError and to the disk cache's trimMemory,
 * and writes go to the primary store only.
 */
public final class CompositeBitmapCache implements BitmapCache {
    public final ProgressListener2 primary;
    public final DiskCache secondary;

    public CompositeBitmapCache(ProgressListener2 progressListener2, DiskCache diskCache) {
        this.primary = progressListener2;
        this.secondary = diskCache;
    }

    @Override // unnamed.BitmapCache
    public final void trimMemory(int i) {
        this.primary.onError(i);
        this.secondary.trimMemory(i);
    }

    @Override // unnamed.BitmapCache
    public final BitmapCache.Value get(BitmapCache.Key key) {
        BitmapCache.Value value = this.primary.prepare(key);
        // A null from the primary counts as a miss, and only then is the disk cache asked; its
        // answer, which may also be null, is returned as it is.
        return value == null ? this.secondary.get(key) : value;
    }

    @Override // unnamed.BitmapCache
    public final void put(BitmapCache.Key key, BitmapCache.Value value) {
        Map map = VoiceInputStateUtils.copyOf(key.headers);
        String url = key.url;
        BitmapCache.Key key2 = new BitmapCache.Key(url, map);
        Bitmap bitmap = value.bitmap;
        Map map2 = VoiceInputStateUtils.copyOf(value.headers);
        this.primary.deliver(key2, bitmap, map2);
    }
}
