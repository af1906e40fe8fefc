package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * The sidebar's favorites source (FavoriteRepository implements it): the Kotlin form of
 * CardBindingSource.java, whose load and save take their continuation last, as suspend functions
 * compile; Kotlin callers (SidebarViewModel) call them as suspend functions.
 */
interface CardBindingSource {
    fun setEnabled(isEnabled: Boolean)

    suspend fun loadCards(deviceInfo: DeviceInfo, refresh: Boolean): Any?

    suspend fun saveCards(list: List<String>): Any?

    fun observeCards(): Flow<List<FavItem>>

    fun observeStatus(deviceInfo: DeviceInfo): Flow<Boolean>
}
