package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps a preferences flow to the liked flag stored for [searchQuery]. */
class ChatLikeFlow(
    private val flow: Flow<Preferences>,
    private val searchQuery: String,
) : Flow<Boolean?> {
    /**
     * Every preferences update produces one flag emission, repeated values included.
     */
    override suspend fun collect(collector: FlowCollector<Boolean?>) =
        flow.collect(ChatLikeFlowCollector(collector, searchQuery))
}
