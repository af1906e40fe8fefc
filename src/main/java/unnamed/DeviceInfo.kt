/*
 * Holds a device type, sn, app name and optional Bluetooth name alongside client info.
 */
package unnamed

class DeviceInfo (clientInfo: ClientInfo, val deviceType: String, val sn: String, val appName: String, val bluetoothName: String? = null) : ApiClientHolder(clientInfo)
