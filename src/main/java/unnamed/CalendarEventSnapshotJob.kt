/*
 * Fetches the detail of one calendar event for an owner. It refreshes the session, sends an
 * EventLogRequest naming only that id, parses the reply as an EventListResponse and returns the
 * entry whose id matches.
 */
package unnamed

class CalendarEventSnapshotJob(
    private val repository: CalendarRepository2,
    private val owner: CachedTokenResolver,
    private val eventId: String
) {
    suspend fun run(): UserCalendarEventInfo? {
        repository.accountStore.refreshSession(owner)
        val appContext = repository.appContext
        val client = ApiClientHolder2.getInstance(appContext)
        val service = client.configApi
        val request = EventLogRequest(
            clientInfo = client.getUpdatedClientInfo(),
            eventIds = listOf(eventId)
        )
        val response = service
            .getEventDetail(request, owner)
        val parsed = repository
            .handleResponse(response, EventListResponse::class.java, owner)
        // A null parse result or a list with no matching id both give null.
        val event = parsed?.list.orEmpty().firstOrNull { it.eventId == eventId }
        if (event == null) {
            Diagnostics.log("Calendar event unavailable")
        }
        return event
    }
}
