/*
 * Turns a flow of user profiles into a flow of their uids, with null for a null profile.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UidFlow(
    private val homeFlow: Flow<UserProfile?>
) : Flow<String?> {

    override suspend fun collect(emitter: FlowCollector<String?>) {
        homeFlow.collect(UidMapCollector(emitter))
    }
}
