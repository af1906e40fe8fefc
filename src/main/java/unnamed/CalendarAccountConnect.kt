/*
 * Connects a calendar account of type "google" or "outlook"; any other type throws
 * IllegalArgumentException. An activation task built from the context's client info goes through
 * the config store, and the reply is parsed as a CalendarAccountResult. A connected result then
 * runs one extra action through runWithAuth.
 */
package unnamed

suspend fun connectCalendarAccount(
    accountType: String,
    repo: CalendarAccountRepository,
    cachedTokenResolver: AccountRequestAuth,
): CalendarAccountResult {
    // Only these calendar providers are supported.
    require(accountType in setOf("google", "outlook"))
    repo.requireCurrent(cachedTokenResolver)
    val context = repo.context
    val clientInfo = ApiClientHolder.forContext(context)
    val authedConfigurationCache = clientInfo.configStore
    val send = AccountActivationQuests.Task(
        clientInfo.clientInfo,
        accountType,
        false
    )
    val authedCalendarAccountCache = authedConfigurationCache.connectCalendarAccount(send, cachedTokenResolver)
    val execute = authedCalendarAccountCache
    // Checked again because the suspending call before it may have let the current state change.
    repo.requireCurrent(cachedTokenResolver)
    val calendarAccountResult = repo.handleResponse(execute, CalendarAccountResult::class.java, clientInfo, cachedTokenResolver)
    if (calendarAccountResult.connected) {
        val companion = CalendarAccountRepository.Companion
        companion.runWithAuth(cachedTokenResolver, repo::requireCurrent, ActionSupplier(companion, 0))
    }
    return calendarAccountResult
}
