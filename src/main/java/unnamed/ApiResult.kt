package unnamed

/**
 * Covariant T lets the Nothing-typed error cases stand in for any ApiResult<T>.
 */
sealed interface ApiResult<out T> {
    data class Success<T>(val data: T) : ApiResult<T>

    data class InvalidRequest(val message: String) : ApiResult<Nothing>

    data class UpstreamError(
        val statusCode: Int,
        val message: String?,
        val reason: String?,
        val upstreamStatus: Int?
    ) : ApiResult<Nothing>

    data class ApiError(val code: Int, val message: String) : ApiResult<Nothing>

    data object NetworkError : ApiResult<Nothing>
}
