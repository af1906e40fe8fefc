/*
 * Models a sync outcome as either a DeviceStatus or a BleErrorCode.
 */
package unnamed

sealed interface SyncResult {
    data class Success(val status: DeviceStatus) : SyncResult
    data class Failure(val code: BleErrorCode) : SyncResult
}
