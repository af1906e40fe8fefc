/*
 * A cancel is either canceled with optional reason, or timeout with auto-retry.
 */
package unnamed

sealed class CancelReason {
    data class Canceled(val reason: String?) : CancelReason()
    data object TimeoutAndAutoRetry : CancelReason()
}
