/*
 * Collects busyFlow with a ConnectionStateCollector, passing scope so the collector can launch
 * work; the Nothing return type means collection never completes normally.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class RingDeviceManagerHolderCollector(
    private val holder: RingDeviceManagerHolder,
) : suspend (CoroutineScope) -> Nothing {
    override suspend fun invoke(scope: CoroutineScope): Nothing {
        ScopedResourceRunner.busyFlow
            .flow
            .collect(ConnectionStateCollector(scope, holder))
    }
}
