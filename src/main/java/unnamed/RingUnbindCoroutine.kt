package unnamed

// Builds the unbind step: prepares the device, unbinds it through the binding client
// with the connected ring client and finally releases the device handle.
internal fun RingUnbindOrchestrator.unbindRing(
    callback: UnbindCallback,
    deviceHandle: DeviceHandle<RingDevice>,
    commandContext: RingCommandContext,
    commandOptions: RingCommandOptions,
    address: String,
): suspend (RingDevice) -> Any? = {
    executeRingCommand(
        commandContext,
        commandOptions,
        { prepareUnbind(this@unbindRing, address, false) },
        { client: RingClient -> bindingClient.unbind(address, client, callback) },
        { releaseDevice(deviceHandle) },
    )
}
