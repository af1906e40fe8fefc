/*
 * Sends one operation on a Google or Outlook calendar event to the backend. It checks the
 * arguments, refreshes the session, builds a request that carries the current client info, and
 * parses the response body as an EventResponse.
 */
package unnamed

import kotlinx.coroutines.coroutineScope

internal suspend fun CalendarRepository2.externalOperation(
    provider: String,
    eventId: String,
    listener: CachedTokenResolver,
    cancel: Boolean,
) = coroutineScope {
    val supportedProvider = setOf(
        "google",
        "outlook",
    )

    // Other providers or a blank id throw IllegalArgumentException before any session or network
    // work.
    require(provider in supportedProvider)
    require(!eventId.isBlank())

    accountStore.refreshSession(listener)

    val twAppContext = appContext
    val clientApi = ApiClientHolder2.getInstance(twAppContext)
    val clientInfo = clientApi.getUpdatedClientInfo()
    // When cancel is false, the operation field is null.
    val request = ProviderOperationRequest(
        clientInfo,
        provider,
        eventId,
        if (cancel) "cancel" else null
    )
    val responseBody = clientApi.configApi.operateCalendarEvent(request, listener)
    handleResponse(responseBody, EventResponse::class.java, listener)
}
