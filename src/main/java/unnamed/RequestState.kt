/*
 * Outcome of a request: not connected, busy, failed with a reason, or a successful value.
 */
package unnamed

sealed class RequestState<out T> {
    data object NotConnected : RequestState<Nothing>()
    data object Busy : RequestState<Nothing>()
    data class Failed(val reason: String) : RequestState<Nothing>()
    data class Success<out T>(val value: T) : RequestState<T>()
}
