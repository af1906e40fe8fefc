/*
 * Exposes a profile flow as a uid flow by collecting it through UidEmitMapper.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UidFlowMapper(
    private val upstream: Flow<UserProfile?>,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(UidEmitMapper(collector))
    }
}
