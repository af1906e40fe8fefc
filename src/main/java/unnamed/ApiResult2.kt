/*
 * Models an API call's outcome as either a typed success payload or one of four failure cases,
 * each usable as any ApiResult type.
 */
package unnamed

sealed interface ApiResult<out T> {
    data class Success<T>(val data: T) : ApiResult<T>

    data class ApiError(val code: Int, val description: String?) : ApiResult<Nothing>

    data class InvalidRequest(val message: String) : ApiResult<Nothing>

    data class UpstreamError(
        val httpCode: Int,
        val reason: String?,
        val upstreamStatus: Int?,
    ) : ApiResult<Nothing>

    data object NetworkError : ApiResult<Nothing>
}
