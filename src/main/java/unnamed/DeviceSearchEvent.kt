/*
 * A closed set of device search events, so a when over them can be exhaustive without an else
 * branch. Only DevicesUpdated, RequestConnect and ConnectFailed carry data; the other cases are
 * singletons matched by identity.
 */
package unnamed

sealed class DeviceSearchEvent {
    data class DevicesUpdated(val devices: ArrayList<BleDevice>) : DeviceSearchEvent()
    data class RequestConnect(val rawMac: String) : DeviceSearchEvent()

    data object StartSearch : DeviceSearchEvent()
    data object ShowMultiple : DeviceSearchEvent()
    data object RestartSearch : DeviceSearchEvent()
    data object SearchTimedOut : DeviceSearchEvent()
    data object Refresh : DeviceSearchEvent()
    data object Retry : DeviceSearchEvent()
    data object Later : DeviceSearchEvent()
    data class ConnectFailed(val message: String) : DeviceSearchEvent()
}
