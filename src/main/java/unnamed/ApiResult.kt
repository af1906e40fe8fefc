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
    ) : ApiResult<Nothing> {
        // The form the agent plugin repository builds and reads (ApiResult2.kt): no message.
        constructor(httpCode: Int, reason: String?, upstreamStatus: Int?) : this(httpCode, null, reason, upstreamStatus)
        val httpCode: Int get() = statusCode
    }

    data class ApiError(val code: Int, val message: String) : ApiResult<Nothing> {
        // The agent plugin repository's form (ApiResult2.kt): a description that may be missing.
        val description: String? get() = message
        companion object {
            operator fun invoke(code: Int, description: String?) = ApiError(code, description.orEmpty())
        }
    }

    data object NetworkError : ApiResult<Nothing>
}
