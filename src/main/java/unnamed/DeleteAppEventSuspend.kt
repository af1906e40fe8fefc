/*
 * Deletes one calendar event occurrence described by an app key. It refuses to delete from stale
 * data and checks afterwards that the occurrence is really gone.
 */
package unnamed

suspend fun CalendarEventEditorRepository.deleteAppEventSuspend(
     appKey: AppKey,
     scope: TokenResolver
){
     val parsed = RecurrenceEventUtils.buildOccurrenceEvent(appKey)
     val existing = fetchEventById(scope, parsed.eventId)
     // An occurrence that is already removed counts as success, so a repeated delete returns
     // quietly.
     if (RecurrenceEventUtils.isOccurrenceRemoved(appKey, existing)) {
          return
     }
     // A deleted event, or a version different from the key's original, means the caller's copy is
     // stale, so deletion is refused.
     if (
          existing.isDeleted == true ||
          existing.version != appKey.original.version
     ) {
          error("Calendar event changed; reopen before deleting")
     }
     val apiClient = ApiClientHolder.from(context = appContext)
     val service = apiClient.configStore
     val req = EventListHolder(apiClient.clientInfo, listOf(parsed))
     val response = service.deleteEvent(req, scope)
     accountStore.end(scope)
     // Only a response code other than 12011 goes through handleResponse.
     if (response.code != 12011) {
          handleResponse(response, CalendarEventDeleteResponse::class.java, scope)
     }
     // Refetches the event so that a call which did not remove the occurrence still raises an
     // error.
     val confirmed = fetchEventById(scope, parsed.eventId)
     if (!RecurrenceEventUtils.isOccurrenceRemoved(appKey, confirmed)) {
          error("Calendar deletion was not confirmed")
     }
}
