/*
 * Deletes an event from an external calendar. It validates the original event's source, calendar
 * id, event id and the requested scope, checks that the calendar is writable, sends the delete and
 * passes the response to the repository's handler.
 */
package unnamed

suspend fun deleteExternalEvent(
    repository: CalendarEventEditorRepository,
    request: CalendarEditorModel.DeleteRequest,
    context: AudioProcessCallback,
) {
    val apiClient = ApiClient.getInstance(repository.appContext)
    val clientInfo = apiClient.getClientInfo()
    val original = request.original
    val provider = requireNotNull(original.source)
    val calendarId = requireNotNull(original.calendarId)
    val id = original.eventId
    // A provider other than google or outlook, or a blank id, throws IllegalArgumentException
    // before any request.
    require(provider in listOf("google", "outlook") && !calendarId.isBlank() && !id.isBlank())
    require(request.scope in CalendarEventMapper.resolveEditScopes(original))
    val target = CalendarTarget(clientInfo, provider, calendarId, id, request.scope)
    repository.checkCalendarWritable(context, target.provider, target.calendarId)
    val response = apiClient.getConfigStore().deleteCalendarEvent(target, context)
    repository.handleResponse(response, DeleteEventOutcome::class.java, context)
}
