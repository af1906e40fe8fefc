package unnamed

/** Runs the list schedules coroutine. */
class ListSchedulesCoroutine(
    private val onlyActive: Boolean,
    private val withDetails: Boolean,
    private val limit: Int?,
    private val keyword: String?,
) {
    /** Invokes the list schedules operation. */
    suspend operator fun invoke(apiClient: ApiClient): Any {
        // False flags and a blank keyword are sent as null rather than false or empty, so those
        // filters are left unset in the request.
        return apiClient.service.listSchedules(
            SearchQueryRequest(
                clientInformation = apiClient.clientInfo,
                isActive = if (onlyActive) true else null,
                includeDetails = if (withDetails) true else null,
                null,
                limit = limit,
                query = keyword?.takeIf { it.isBlank().not() },
            ),
        )
    }
}
