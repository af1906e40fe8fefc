/*
 * Builds a SearchQueryRequest from the constructor options and freshly updated client info, then
 * sends it through the holder's configApi.listSchedules.
 */
package unnamed

/** Runs the list schedules coroutine. */
class ListSchedulesCoroutine(
    private val onlyActive: Boolean,
    private val withDetails: Boolean,
    private val limit: Int?,
    private val keyword: String?,
    private val cursor: String? = null,
) {
    /** Invokes the list schedules operation. */
    suspend operator fun invoke(apiClient: ApiClientHolder2): ErrorResponse {
        // Each boolean option is sent as true or null, never false. A null or blank keyword is
        // sent as null.
        return apiClient.configApi.listSchedules(
            SearchQueryRequest(
                apiClient.getUpdatedClientInfo(),
                includeDisabled = if (onlyActive) true else null,
                includeCompleted = if (withDetails) true else null,
                limit = limit,
                keyword = keyword?.takeIf { it.isBlank().not() },
                cursor = cursor,
            ),
        )
    }
}
