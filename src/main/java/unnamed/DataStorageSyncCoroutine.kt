/*
 * Reads the first value emitted by the storage's data flow and looks up key in it, returning null
 * if the flow ends empty.
 */
package unnamed

import com.google.firebase.datastorage.JavaDataStorage
import kotlinx.coroutines.flow.firstOrNull

class DataStorageSyncCoroutine(
    private val storage: JavaDataStorage,
    private val key: Key2<Any?>
) {
    suspend operator fun invoke(): Any? {
        return storage.dataStore.data.firstOrNull()?.get2(key)
    }
}
