/*
 * Flow that, on each value from source, emits a freshly queried FavEntry list for tag through
 * FavEmitMapper.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

class RoomFavObserver(
    val source: Flow<Any?>,
    val holder: NoteSyncRepository,
    val tag: String
) : Flow<List<FavEntry>> {

    override suspend fun collect(collector: owg<List<FavEntry>>) {
        val mapper = FavEmitMapper<Any?>(collector, holder, tag)
        source.collect(mapper)
    }
}
