/*
 * Finds cached files on disk for a list of keys and starts a load from the first file some loader
 * can handle. startNext walks the keys in order, turns each into a cache file through the disk
 * cache, fetches that file's registered loaders and tries them in turn. The fetcher answers
 * through onSuccess or onFailure, which forward to the callback tagged as disk cache data. Both
 * indexes persist across calls, so the next startNext resumes where the last one stopped.
 */
package unnamed;

import java.io.File;
import java.util.List;

public final class DiskCacheGenerator implements DataGenerator, CancellableCall.Callback2<Object> {
    public final List<CacheKey> cacheKeys;
    public final DecodeContext<?> helper;
    public final DataGenerator.Callback callback;
    public int sourceIdIndex;
    public List<ResourceLoader<File, ?>> modelLoaders;
    public int modelLoaderIndex;
    public volatile ResourceLoader.LoadRequest<?> loadRequest;
    public File cacheFile;
    public CacheKey sourceKey;

    public DiskCacheGenerator(List<CacheKey> list, DecodeContext<?> helper, DataGenerator.Callback callback) {
        // Starts at -1 so that the first increment in startNext lands on key 0.
        this.sourceIdIndex = -1;
        this.cacheKeys = list;
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public final boolean startNext() {
        while (true) {
            boolean result = false;
            // If loaders remain for the current file, they are tried before moving on to the next
            // key.
            if (modelLoaders != null && modelLoaderIndex < modelLoaders.size()) {
                loadRequest = null;
                while (!result && modelLoaderIndex < modelLoaders.size()) {
                    List<ResourceLoader<File, ?>> loaders = modelLoaders;
                    int index = modelLoaderIndex;
                    modelLoaderIndex = index + 1;
                    ResourceLoader<File, ?> loader = loaders.get(index);
                    File file = cacheFile;
                    int width = helper.width;
                    int height = helper.height;
                    loadRequest = loader.buildRequest(file, width, height, helper.options);
                    // A request counts only if it exists and a load path exists for its data
                    // class; otherwise the next loader is tried.
                    if (loadRequest != null && helper.loadPathFor(loadRequest.fetcher.dataClass()) != null) {
                        loadRequest.fetcher.load(helper.priority, this);
                        result = true;
                    }
                }
                return result;
            }
            sourceIdIndex++;
            // Every key has been used without finding a loadable file, so no load was started.
            if (sourceIdIndex >= cacheKeys.size()) {
                return false;
            }
            CacheKey key = cacheKeys.get(sourceIdIndex);
            DecodeContext decodeContext = helper;
            SourceCacheKey sig = new SourceCacheKey(key, decodeContext.signature);
            cacheFile = ((DiskCacheFactory.Provider) decodeContext.diskCacheProvider).diskCache().get(sig);
            // On a miss the already exhausted loader list stays as it is, and the loop goes
            // straight on to the next key.
            if (cacheFile != null) {
                sourceKey = key;
                modelLoaders = helper.appContext.registry().loadersFor(cacheFile);
                modelLoaderIndex = 0;
            }
        }
    }

    @Override
    public final void cancel() {
        ResourceLoader.LoadRequest<?> request = loadRequest;
        if (request != null) request.fetcher.cancel();
    }

    @Override
    public final void onFailure(Exception exception) {
        callback.onLoadFailed(sourceKey, exception, loadRequest.fetcher, DataOrigin.DATA_DISK_CACHE);

    }

    @Override
    public final void onSuccess(Object data) {
        callback.onDataReady(sourceKey, data, loadRequest.fetcher, DataOrigin.DATA_DISK_CACHE, sourceKey);
    }
}
