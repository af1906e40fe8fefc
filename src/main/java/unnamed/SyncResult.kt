/*
 * Reports a sync outcome: success carrying device status, account changed, rejected, or retryable.
 */
package unnamed

sealed interface SyncResult {
    data class Success(val status: Device) : SyncResult
    data object AccountChanged : SyncResult
    data object Rejected : SyncResult
    data object Retryable : SyncResult
}
