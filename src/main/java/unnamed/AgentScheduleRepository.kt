/*
 * Wraps the schedule API calls. Each public method checks its arguments locally, then runs its
 * remote call through request, which turns the server's ErrorResponse into a typed ApiResult. A
 * confirmed deletion adds the task id to taskIdsFlow so observers can react to it. request reads
 * the client and access token before calling, reports logout codes, and turns any exception other
 * than cancellation into NetworkError.
 */
package unnamed

import android.app.Application
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow

class AgentScheduleRepository(val application: Application) {
    /**
     * Holds the ids of tasks deleted through deleteSchedule. This class only ever adds to the set
     * and never removes from it.
     */
    val taskIdsFlow = MutableStateFlow(emptySet<String>())

    suspend fun listSchedules(
        includeDisabled: Boolean,
        includeCompleted: Boolean,
        limit: Int? = null,
        queryText: String? = null,
        cursor: String? = null,
    ): ApiResult<AgentScheduleListResponse> {
        // Completed tasks can only be requested together with disabled ones. For example,
        // includeCompleted=true with includeDisabled=false returns InvalidRequest without any
        // network call.
        if (includeCompleted && !includeDisabled) {
            return ApiResult.InvalidRequest("includeCompleted requires includeDisabled")
        }
        // A null limit is sent as no limit, while 0 or 101 is rejected before the request.
        if (limit != null && limit !in 1..100) {
            return ApiResult.InvalidRequest("limit must be between 1 and 100")
        }
        return request(
            AgentScheduleListResponse::class.java,

            ListSchedulesCoroutine(includeDisabled, includeCompleted, limit, queryText, cursor)::invoke
        )
    }

    suspend fun getSchedule(taskId: String): ApiResult<ScheduledTask> {
        // A whitespace-only id such as "  " counts as empty, and the trimmed value is the one
        // sent.
        val value = taskId.trim()
        if (value.isEmpty()) {
            return ApiResult.InvalidRequest("taskId is required")
        }
        return request(
            ScheduledTask::class.java
        ) { it.configApi.getScheduleDetail(RemoteRequest(it.getUpdatedClientInfo(), value)) }
    }

    suspend fun deleteSchedule(taskId: String): ApiResult<Task2> {
        val value = taskId.trim()
        if (value.isEmpty()) {
            return ApiResult.InvalidRequest("taskId is required")
        }
        return request(
            Task2::class.java,
            { it.configApi.deleteSchedule(TaskHolder(it.getUpdatedClientInfo(), value)) }

        ).also { result ->
            if (result is ApiResult.Success && result.data.deleted && result.data.taskId == value) {
                // The id is recorded only when the server confirms deletion of this same trimmed
                // id. Because it is set addition, deleting the same id again leaves the set
                // unchanged.
                taskIdsFlow.value = taskIdsFlow.value + value
            }
        }
    }

    /** Sends a task's changed fields (the detail screen's save); the answer is the task as saved. */
    suspend fun updateSchedule(taskId: String, update: ScheduledTaskUpdate): ApiResult<ScheduledTask> =
        request(ScheduledTask::class.java) {
            // Here taskId is passed on as given, with no trimming or empty check.
            it.configApi.updateSchedule(
                TaskUpdateRequest(
                    it.getUpdatedClientInfo(), taskId, update.title, update.prompt, update.rule,
                    update.status, update.channel, update.externalChatId,
                ),
            )
        }

    suspend fun <T : Any> request(
        objectType: Class<T>,
        block: suspend (ApiClientHolder2) -> ErrorResponse
    ): ApiResult<T> {
        val client = ApiClientHolder2.getInstance(application)
        // The token is read before the call, so a logout event carries the token that was held
        // when the request started.
        val accessToken =
            ConfigManager.getInstance(application).accessToken()
        return try {
            val apiResponse = block(client)
            if (ApiRequests.isAuthLogoutCode(apiResponse.code)) {
                ApiRequests.emitAuthLogout(apiResponse.code, accessToken)
            }
            // A non-zero code, or a CODE_0 response with null data, becomes ApiError carrying the
            // server's code and desc.
            if (apiResponse.code != StatusCode.CODE_0.code || apiResponse.data == null) {
                ApiResult.ApiError(apiResponse.code, apiResponse.desc)
            } else {
                val obj = ApiRequests.callWithDefaults(
                    apiResponse,
                    objectType,
                    client.cachedId
                )
                // If conversion to objectType yields null, the result is ApiError even though the
                // code reported success.
                if (obj == null) {
                    ApiResult.ApiError(apiResponse.code, apiResponse.desc)
                } else {
                    ApiResult.Success(obj)
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates. Every other exception collapses to
            // ApiResult.NetworkError.
            throw e
        } catch (ignored: Exception) {
            // Any other exception, including one thrown during conversion, becomes NetworkError
            // and its cause is dropped.
            ApiResult.NetworkError
        }
    }
}
