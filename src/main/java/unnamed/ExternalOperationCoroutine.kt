package unnamed

import kotlinx.coroutines.coroutineScope

internal suspend fun CalendarEventEditorRepository.externalOperation(
    provider: String,
    eventId: String,
    listener: CaptureListener,
    cancel: Boolean,
) = coroutineScope {
    val supportedProvider = setOf(
        "google",
        "outlook",
    )

    // Exact lowercase match only; any other provider throws IllegalArgumentException.
    require(provider in supportedProvider)
    require(!eventId.isBlank())

    accountStore.register(listener)

    val twAppContext = appContext
    val clientApi = ClientApiHolder.getInstance(twAppContext)
    val clientInfo = clientApi.getClientInfo()
    val request = ProviderOperationRequest(
        clientInfo,
        provider,
        eventId,
        if (cancel) "cancel" else null
    )
    val responseBody = clientApi.getApi().operateCalendarEvent(request, listener)
    handleResponse(responseBody, EventResponse::class.java, listener)
}
