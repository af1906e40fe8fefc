package unnamed

import android.app.Application
import java.util.concurrent.CancellationException

class AgentScheduleRepository(val application: Application) {
    val taskIdsFlow = StateFlows.create(EmptySetHolder.INSTANCE)

    suspend fun listSchedules(
        includeDisabled: Boolean,
        includeCompleted: Boolean,
        limit: Int? = null,
        queryText: String? = null
    ): Result<AgentScheduleListResponse> {
        // includeCompleted is accepted only together with includeDisabled, and this check runs
        // before the limit check.
        if (includeCompleted && !includeDisabled) {
            return Result.Invalid("includeCompleted requires includeDisabled")
        }
        // Null sends no limit. Otherwise the range is 1..100 inclusive, so 0 or 101 returns
        // Invalid without a network call.
        if (limit != null && limit !in 1..100) {
            return Result.Invalid("limit must be between 1 and 100")
        }
        return request(
            AgentScheduleListResponse::class.java,

            ListSchedulesCoroutine(includeDisabled, includeCompleted, limit, queryText)
        )
    }

    suspend fun getSchedule(taskId: String): Result<ScheduledTask> {
        // The trimmed id is what gets sent, so whitespace-only ids are rejected.
        val value = taskId.trim().toString()
        if (value.isEmpty()) {
            return Result.Invalid("taskId is required")
        }
        return request(
            ScheduledTask::class.java
        ) { it.api().getScheduleDetail(ScheduleDetailRequest(it.clientInfo, value)) }
    }

    suspend fun deleteSchedule(taskId: String): Result<Task2> {
        val value = taskId.trim().toString()
        if (value.isEmpty()) {
            return Result.Invalid("taskId is required")
        }
        return request(
            Task2::class.java,
            TaskIdRequest(value)

        ).also { result ->
            if (result is Result.Success && result.value.deleted && result.value.taskId == value) {
                taskIdsFlow.value = taskIdsFlow.value + value
            }
        }
    }

    suspend fun <T : Any> request(
        objectType: Class<T>,
        block: suspend (ApiClientHolder2) -> ErrorResponse
    ): Result<T> {
        val client = ApiClientHolder2.factory.get(application)
        // Read before the call, so a logout event carries the token this request used.
        val accessToken =
            ConfigManager.factory.get(application).accessToken
        return try {
            val apiResponse = block(client)
            if (ApiRequests.isAuthLogoutCode(apiResponse.code)) {
                ApiRequests.emitAuthLogout(apiResponse.code, accessToken)
            }
            // Any non-CODE_0 status or null data becomes ApiError with the server code and desc.
            if (apiResponse.code != StatusCode.CODE_0.code || apiResponse.data == null) {
                Result.ApiError(apiResponse.code, apiResponse.desc)
            } else {
                val obj = ApiRequests.callWithDefaults(
                    apiResponse,
                    objectType,
                    client.version
                )
                if (obj == null) {
                    Result.ApiError(apiResponse.code, apiResponse.desc)
                } else {
                    Result.Success(obj)
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates. Every other exception collapses to
            // Result.Unknown.
            throw e
        } catch (ignored: Exception) {
            Result.Unknown
        }
    }
}
