/*
 * Passes each profile's uid downstream, and sends null for a missing profile, a missing uid or a
 * blank uid.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class UidEmitMapper(
    private val downstream: FlowCollector<String?>,
) : FlowCollector<UserProfile?> {
    override suspend fun emit(value: UserProfile?) {
        return downstream.emit(
            value?.uid?.takeIf { it.isNotBlank() },
        )
    }
}
