/*
 * Claims the next value from the store's versionCounter, publishes it through resultCount so the
 * caller can read it, then writes the data through the scope. The cache is updated only when
 * emitEvent is true, and only after the write call returns.
 */
package unnamed

import kotlin.jvm.internal.Ref

suspend fun writeDataContinuation(
    scope: DataWriteScope,
    resultCount: Ref.IntRef,
    localDataStore: DataStoreImpl2<Any?>,
    localCountProvider: Any?,
    emitEvent: Boolean
) {
    resultCount.element = localDataStore.versionCounter.next()
    scope.writeData(localCountProvider)
    if (!emitEvent) {
        return
    }
    // A null value hashes to 0, so the cache gets ResultCount(null, 0, version).
    val hash = localCountProvider?.hashCode() ?: 0
    localDataStore.cache.update(
        ResultCount(localCountProvider, hash, resultCount.element)
    )
}
