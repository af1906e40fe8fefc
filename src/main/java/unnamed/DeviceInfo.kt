package unnamed

/**
 * bluetoothName is optional and is null when not given.
 */
class DeviceInfo (accountSession: AccountSession, val deviceType: String, val sn: String, val appName: String, val bluetoothName: String? = null) : BaseDeviceState(accountSession)
