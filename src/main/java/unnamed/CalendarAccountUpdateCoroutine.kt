/*
 * Checks that the calendar provider is supported and the token belongs to the current account,
 * then sends the provider's enabled flag and calendar selection to the remote config store and
 * applies the reply. It then records the same settings in the session tracker and cache store, and
 * refreshes trace events for the account's provider.
 */
package unnamed

internal suspend fun calendarAccountUpdateCoroutine(
    calendarProvider: String,
    account: CalendarAccountRepository,
    token: AccountRequestAuth,
    enabled: Boolean?,
    selectedCalendars: List<String>
): Any? {
    return run {
        // Only "google" and "outlook" pass; any other value throws IllegalArgumentException before
        // any remote or local state changes.
        require(calendarProvider in listOf("google", "outlook"))

        account.requireCurrent(token)

        val calendarApiClient = ApiClientHolder2.factory.getInstance(account.accountProvider)
        val configStore = calendarApiClient.getConfigStore()
        CalendarAccountRepository.applyResponse(
            account,
            configStore.updateCalendarAccount(
                CalendarProviderState(
                    clientInfo = calendarApiClient.getClientInfo(),
                    provider = calendarProvider,
                    enabled = enabled,
                    selectedCalendars = selectedCalendars
                ),
                token
            ),
            gmj::class.java,
            calendarApiClient,
            token
        )

        // Both local updates run under the repository lock, so code holding the same lock sees
        // both or neither.
        synchronized(CalendarAccountRepository.lock) {
            CalendarAccountRepository.sessionTracker.update(
                token,
                account::requireCurrent,
                CredentialStore(calendarProvider, enabled, selectedCalendars)
            )
            CalendarCacheStore.updateSourceSettings(
                deviceId = account.accountProvider,
                token = token,
                sourceKey = calendarProvider,
                syncOverride = enabled,
                enabledIdList = selectedCalendars
            )
        }
        TraceEvents.refresh(account.accountProvider)
        Unit
    }
}
