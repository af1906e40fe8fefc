/*
 * Returns the first value of the storage data as a map, or empty.
 */
package unnamed

import kotlinx.coroutines.flow.firstOrNull

internal class DataStorageGetAll(
    private val storage: JavaDataStorage
) {
    suspend operator fun invoke() = storage.c.data.firstOrNull()?.asMap() ?: emptyMap()
}
