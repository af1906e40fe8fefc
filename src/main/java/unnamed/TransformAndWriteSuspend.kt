/*
 * Runs transform on the store's current value in the given context and writes the result back only
 * when it changed.
 */
package unnamed

import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

suspend fun transformAndWrite(
    dataStore: DataStoreImpl<Any?>,
    context: CoroutineContext,
    transform: suspend (Any?) -> Any?,
): Any? {
    val ref = DataStoreImpl.f(dataStore, true) as ResolvedValue
    val newData = withContext(context) {
        transform(ref.value)
    }
    // A hash mismatch means transform altered the old value in place; that is rejected.
    if ((ref.value?.hashCode() ?: 0) == ref.hash) {
        if (ref.value != newData) {
            dataStore.j(newData, true)
        }
        return newData
    }
    CoroutineErrors.fail("Data in DataStore was mutated but DataStore is only compatible with Immutable types.")
    return null
}
