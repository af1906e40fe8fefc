/*
 * Tracks active resources by key through weak references tied to one ReferenceQueue. The
 * constructor starts a QueueConsumer on a single-thread executor, and register and cleanUp share
 * activeRefs under the instance lock. cleanUp drops the key and, for a cacheable reference that
 * still holds a resource, passes a new CachedResource to listener outside the lock.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class WeakResourceRegistry {
    public final HashMap activeRefs = new HashMap();
    public final ReferenceQueue<CachedResource<?>> queue = new ReferenceQueue<>();
    public final ExecutorService executor = Executors.newSingleThreadExecutor(new GlideThreadFactory());
    public ResourceListener listener;

    public WeakResourceRegistry() {
        this.executor.execute(new QueueConsumer(this));
    }

    public final synchronized void register(ResourceKey key, CachedResource<?> resource) {
        WeakResourceRef ref = new WeakResourceRef(key, resource, this.queue);
        WeakResourceRef previous = (WeakResourceRef) this.activeRefs.put(key, ref);
        // A replaced reference has its resource field nulled and its referent cleared, so cleanUp
        // for it finds no resource to hand back.
        if (previous != null) {
            previous.resource = null;
            previous.clear();
        }
    }

    public final void cleanUp(WeakResourceRef ref) {
        Resource<?> resource;
        synchronized (this) {
            this.activeRefs.remove(ref.key);
            if (!ref.cacheable || (resource = ref.resource) == null) {
                return;
            }
        }
        // listener must be set before this point; it is called after the lock is released.
        CachedResource<?> cachedResource = new CachedResource<>(resource, true, false, ref.key, this.listener);
        this.listener.onResourceReleased(ref.key, cachedResource);
    }

    public static final class WeakResourceRef extends WeakReference<CachedResource<?>> {
        public final ResourceKey key;
        public final boolean cacheable;
        public Resource<?> resource;

        public WeakResourceRef(ResourceKey key, CachedResource cachedResource, ReferenceQueue queue) {
            super(cachedResource, queue);
            TopicResponseParser.checkNotNull(key, "Argument must not be null");
            this.key = key;
            boolean isCacheable = cachedResource.cacheable;
            this.resource = null;
            this.cacheable = isCacheable;
        }
    }
}
