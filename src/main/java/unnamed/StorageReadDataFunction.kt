/*
 * A callable wrapper that reads the current data from the given ReadScope.
 */
package unnamed

import androidx.datastore.core.ReadScope

class StorageReadDataFunction<T>(
    private val dataStore: ReadScope<T>,
) {
    suspend operator fun invoke(): T {
        return dataStore.readData()
    }
}
