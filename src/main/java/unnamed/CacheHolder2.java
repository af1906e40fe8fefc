/*
 * Keeps a RequestQueue created with 500L and defines PooledKey, a reusable wrapper whose equality
 * and hash defer to the wrapped key, so wrappers of equal keys match in hashed lookups.
 */
package unnamed;

import java.util.ArrayDeque;

public final class CacheHolder2<A, B> {
    public final RequestQueue cache = new RequestQueue(500L);

    public static final class PooledKey<A> {
        public static final ArrayDeque pool;
        public A key;

        static {
            char[] cArr = CharTableHolder.CHARS;
            pool = new ArrayDeque(0);
        }

        /**
         * Takes a wrapper from the shared pool while holding the pool's lock, or makes one when
         * the pool is empty, then points it at the given key.
         */
        public static PooledKey obtain(Object obj) {
            PooledKey pooledKey;
            ArrayDeque arrayDeque = pool;
            synchronized (arrayDeque) {
                pooledKey = (PooledKey) arrayDeque.poll();
            }
            if (pooledKey == null) {
                pooledKey = new PooledKey();
            }
            pooledKey.key = obj;
            return pooledKey;
        }

        @Override // java.lang.Object
        public final boolean equals(Object obj) {
            // Both equals and hashCode need a non-null key, or they throw NullPointerException.
            if (obj instanceof PooledKey) {
                return this.key.equals(((PooledKey) obj).key);
            }
            return false;
        }

        @Override // java.lang.Object
        public final int hashCode() {
            return this.key.hashCode();
        }
    }
}
