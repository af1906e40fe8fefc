package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each upstream user to its uid, or null when the user or a non-blank uid is missing.
 */
class UidMappingFlow(
    private val upstream: Flow<UserInfo?>
) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(UidCollector(collector))
    }

    private class UidCollector<T>(
        private val collector: FlowCollector<String?>
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // A blank uid becomes null, the same as a missing user, so collectors only test for
            // null.
            val uid = (value as UserInfo?)?.uid?.takeIf { !it.isBlank() }
            collector.emit(uid)
        }
    }
}
