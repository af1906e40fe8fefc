/*
 * Makes accountId the default calendar account. It first checks the id format, then the current
 * account, then sends the request and passes the response to the repository. After that it runs
 * the repository fallback matching this id and resets the default calendar to null.
 */
package unnamed

class SetDefaultAccountCoroutine(
    private val accountId: String,
    private val repository: CalendarAccountRepository,
    private val auth: AccountRequestAuth,
) {
    suspend operator fun invoke() {
        // Only "prirelia" or "google:<id>" / "outlook:<id>" are accepted.
        require(
            accountId == "prirelia" ||
                (accountId.substringBefore(':') in listOf("google", "outlook") &&
                    accountId.contains(':') &&
                    accountId.substringAfter(':').isNotBlank())
        )

        repository.requireCurrent(auth)
        val apiClient = ApiClientHolder.factory[repository.context]
        val service = apiClient.getConfigStore()
        val request = RedirectTarget(apiClient.getClientInfo(), accountId)
        val response = service.setDefaultCalendarAccount(request, auth)
        repository.handleResponse(response, DefaultAccountResponse::class.java, apiClient, auth)

        CalendarAccountRepository.runWithFallback(
            auth,
            repository::requireCurrent,
            { it.id == accountId }
        )
        repository.calendarSettings.setDefaultCalendar(auth, null)
    }
}
