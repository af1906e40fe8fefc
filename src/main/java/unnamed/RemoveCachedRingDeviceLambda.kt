/*
 * Suspend function object that, given a cache store, removes the one-element list [deviceId] under
 * cacheKey.
 */
package unnamed

/** Suspend body of RingDeviceManagerHolder.removeCachedRingDevice. */
class RemoveCachedRingDeviceLambda(
    private val cacheKey: String,
    private val deviceId: String,
) : suspend (RingDeviceCacheStore) -> Unit {

    override suspend fun invoke(store: RingDeviceCacheStore) {
        store.removeEntries(cacheKey, listOf(deviceId))
    }
}
