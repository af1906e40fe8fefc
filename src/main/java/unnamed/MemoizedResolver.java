/*
 * Caches values per LogRecord. getOrCompute returns the cached value when one exists; otherwise it
 * builds one with createValue and races to insert it. Only the thread whose insert wins scans the
 * TraceContext and stops each SessionController stored under the listener key.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class MemoizedResolver {
    public final ConcurrentHashMap cache = new ConcurrentHashMap<>();

    public abstract Object createValue();

    public final Object getOrCompute(LogRecord logRecord, TraceContext traceContext) {
        ConcurrentHashMap concurrentHashMap = this.cache;
        Object obj = concurrentHashMap.get(logRecord);
        if (obj != null) {
            return obj;
        }
        Object createValue = createValue();
        // putIfAbsent settles concurrent misses: if another thread stored first, that value is
        // returned and the freshly created one is dropped.
        final Object putIfAbsent = concurrentHashMap.putIfAbsent(logRecord, createValue);
        if (putIfAbsent == null) {
            int size = traceContext.size();
            CacheEntry entry = null;
            for (int i = 0; i < size; i++) {
                // Several entries may carry the listener key, and each SessionController among
                // them is stopped.
                if (EyeKeys.LISTENER_KEY.equals(traceContext.keyAt(i))) {
                    Object value = traceContext.valueAt(i);
                    if (value instanceof SessionController) {
                        if (entry == null) {
                            entry = new CacheEntry(this, logRecord);
                        }
                        ((SessionController) value).stop();
                    }
                }
            }
            return createValue;
        }
        return putIfAbsent;
    }
}
