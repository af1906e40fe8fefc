package unnamed

import kotlinx.coroutines.flow.FlowCollector

class UidEmitMapper(
    private val downstream: FlowCollector<String?>,
) : FlowCollector<UserInfo?> {
    /**
     * Blank uids become null, so empty and missing users look the same downstream.
     */
    override suspend fun emit(value: UserInfo?) {
        return downstream.emit(
            value?.uid?.takeIf { it.isNotBlank() },
        )
    }
}
