/*
 * Saves an edited calendar event and returns it as a local event together with the filter's
 * initialized flag. If resolveEditedEvent already yields the edit, that result is returned at
 * once. Otherwise the stored event is version-checked, the update is sent through the config API
 * and the session refreshed. The edit is then resolved again to confirm it. The filter is mutated
 * in place, so the caller sees the changes to excludedTags and initialized.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import java.io.IOException
import com.lorleto.prirelia.R

class CalendarEventUpdateContinuation(
    private val repository: CalendarRepository2,
    private val tokenResolver: CachedTokenResolver,
    private val filter: RecurrenceFilter
) {
    suspend fun run(): CalendarEventResult? {
        val context = repository.appContext

        val resolvedEvent = CalendarRepository2.resolveEditedEvent(repository, tokenResolver, filter)
        if (resolvedEvent != null) {
            // The result's colour value is the packed bits of the note_gray colour, converted to
            // Long.
            return CalendarEventResult(
                RecurrenceEventUtils.toLocalEvent(resolvedEvent, Color(context.getColor(R.color.note_gray)).value.toLong()),
                filter.initialized
            )
        }

        val singleOccurrence = filter.singleOccurrence
        val eventId = singleOccurrence.eventId

        val currentEvent = repository.getEventIfAvailable(tokenResolver, eventId)
        // A version different from the one captured in the filter aborts before any request is
        // sent.
        if (currentEvent.version != filter.singleOccurrence.version) {
            throw IllegalStateException("Calendar event changed; reopen before editing")
        }

        // This is an alias of filter, not a copy.
        var updatedFilter = filter
        // Only for a "following" edit that has no exclusions yet, every existing event id is
        // recorded as excluded.
        if (updatedFilter.recurrenceType == "following" && updatedFilter.excludedTags == null) {
            val events = repository.getAllEvents(tokenResolver)
            val eventIds = events.map { it.eventId }
            updatedFilter.excludedTags = eventIds.toSet()
        }

        val apiClient = ApiClientHolder2.getInstance(context)
        val configStore = apiClient.configApi

        val sessionRequest = EventListHolder(apiClient.getUpdatedClientInfo(), listOf(updatedFilter.occurrence))

        val updateResult = configStore.updateEvent(sessionRequest, tokenResolver)

        val response = updateResult

        repository.accountStore.refreshSession(tokenResolver)
        updatedFilter.initialized = response.code == 12011

        // Codes 12011 and 0 both count as success, but only code 0 has its body handled. Any other
        // code still goes through handleResponse, and an IOException from it becomes an
        // ApiException carrying that code.
        if (response.code == 12011 || response.code == 0) {
            if (response.code == 0) {
                repository.handleResponse(response, CalendarEventUpdateResponse::class.java, tokenResolver)
            }
        } else {
            try {
                repository.handleResponse(response, CalendarEventUpdateResponse::class.java, tokenResolver)
            } catch (ex: IOException) {
                throw ApiException(response.code, ex.message ?: "")
            }
        }

        // Resolving again confirms the server applied the edit; a null result is logged and
        // returned as null.
        val confirmedEvent = CalendarRepository2.resolveEditedEvent(repository, tokenResolver, updatedFilter)

        if (confirmedEvent != null) {
            return CalendarEventResult(
                RecurrenceEventUtils.toLocalEvent(confirmedEvent, Color(context.getColor(R.color.note_gray)).value.toLong()),
                updatedFilter.initialized
            )
        } else {
            Diagnostics.log("Calendar event update was not confirmed")
            return null
        }
    }
}
