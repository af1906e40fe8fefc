/*
 * Calls release on the client's storage, passing the client's own wipe, unbind-start and restore
 * methods along with two lambdas that use the device manager.
 */
package unnamed

/**
 * Releases the client's storage for the ring, checking the binding state before cleaning up the ring.
 */
private class UnbindDeviceCoroutine(
    private val ringDevice: UnbindOwnershipCoroutine,
    private val manager: RingDeviceManagerHolder,
    private val deviceId: String,
    private val shouldProceed: DelegatingCall,
    private val scope: CachedTokenResolver,
    private val callback: ResultCallback<RingClientHolder>
) : suspend (RingClientHolder) -> Any? {
    /**
     * The cleanup lambda reads the binding state before checking shouldProceed, so the read
     * happens even when unbinding is skipped. When shouldProceed returns false, it answers false
     * without calling the SDK.
     */
    override suspend fun invoke(client: RingClientHolder): Any? =
        client.storage.release(
            ringDevice = ringDevice,
            wipeStorage = client::wipeStorage,
            shouldCleanupRing = {
                val bindingState = RingBindingReader.readBindingState(manager, deviceId, false)
                if (shouldProceed()) {
                    manager.sdkFactory.unbindDevice(deviceId, bindingState, scope)
                } else {
                    false
                }
            },
            reconnectBindingOnce = { manager.reconnectBindingOnce(callback) },
            beginStorageUnbind = client::beginStorageUnbind,
            restoreStorageAccess = client::restoreStorageAccess,
        )
}
