/*
 * Caches typeface load results per font, keeping null and non-null results in two separate caches
 * guarded by one shared lock. On a miss in both caches, loadTypeface runs the supplied load block
 * outside the lock and then records the outcome. storeResult records an outcome the same way
 * without loading. Keys pair the font with a loader key that both shown callers set to null.
 */
package unnamed

class AsyncTypefaceLoader {
    val resultCache = szk<TypefaceKey, AsyncTypefaceResult>(16)
    val nullResultCache: a4m<TypefaceKey, AsyncTypefaceResult> =
        o5s.b()
    val lock = quc()

    suspend fun loadTypeface(
        font: o2h,
        loader: zj0,
        load: suspend () -> Any?
    ): Any? {
        val key = TypefaceKey(font, null)
        var value = synchronized(lock) {
            resultCache.get(key) ?: nullResultCache.d(key)
        }
        if (value != null) {
            // A cached entry ends the call here, even one that wraps null, so load runs only when
            // neither cache holds the key.
            return value.result
        }

        // Because load runs outside the lock, concurrent misses on the same key can each run it.
        val result = load.invoke()
        // Null results go to nullResultCache, all others to resultCache
        synchronized(lock) {
            if (result == null) {
                nullResultCache.m(key, AsyncTypefaceResult(null))
            } else {
                resultCache.put(key, AsyncTypefaceResult(result))
            }
        }

        return result
    }

    class TypefaceKey(val font: o2h, val loaderKey: Any?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TypefaceKey) return false

            if (font != other.font) return false
            if (loaderKey != other.loaderKey) return false

            return true
        }

        override fun hashCode(): Int {
            var result = font.hashCode()
            // Example: a font hash of 7 with a null loaderKey gives 31 * 7 + 0 = 217.
            result = 31 * result + (loaderKey?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Key(font=$font, loaderKey=$loaderKey)"
        }
    }

    @JvmInline
    value class AsyncTypefaceResult(val result: Any?)

    companion object {
        @JvmStatic
        fun storeResult(tc: AsyncTypefaceLoader, font: o2h, loader: zj0, result: Any?) {
            val key = TypefaceKey(font, null)
            synchronized(tc.lock) {
                if (result == null) {
                    tc.nullResultCache.m(key, AsyncTypefaceResult(null))
                } else {
                    tc.resultCache.put(key, AsyncTypefaceResult(result))
                }
            }
        }
    }
}
