/*
 * Fetches the calendar accounts for one auth request, caches them and stores them merged with the
 * accounts already saved. invoke checks the request with requireCurrent and gets an account id
 * through the shared accountCache. It then fetches the account list with the client from
 * ApiClientHolder2 and parses it into a CalendarAccountsResult. Under
 * CalendarAccountRepository.lock it updates the cache entry, merges the cached value with what
 * CacheAccountsSync holds, writes the merge back and dispatches a change. The method returns the
 * value getOrCompute gives back, which may differ from the freshly parsed row.
 */
package unnamed

class CalendarAccountsCoroutine(
    val repository: CalendarAccountRepository,
    val authRequest: AccountRequestAuth
) {

    suspend operator fun invoke(): CalendarAccountsResult {

        repository.requireCurrent(authRequest)

        val accountCache = CalendarAccountRepository.accountCache
        val accountId = (accountCache.getOrCompute(
            authRequest,
            repository::requireCurrent,
            CacheEntryFactory(accountCache, 1)
        ) as AccountIdHolder).accountId

        val context = repository.context
        val database: ApiClientHolder2 = ApiClientHolder2.getInstance(context)
        val existingAccounts: CalendarAccountListResponse =
            database.service().fetchAccounts(CalendarAccountRequest(database.clientId()), authRequest)

        this.repository.requireCurrent(authRequest)
        val therapyAccountRow =
            CalendarAccountRepository.parseResponse(
                this.repository,
                existingAccounts,
                CalendarAccountsResult::class.java,
                database,
                authRequest
            ) as CalendarAccountsResult

        // Cache the result under the shared lock, then persist it merged with the stored accounts
        return synchronized(CalendarAccountRepository.lock) {
            val cache = CalendarAccountRepository.accountCache
            val cachedAccounts = cache.getOrCompute(
                authRequest,
                repository::requireCurrent,
                CachedAccountsUpdate(cache, accountId, therapyAccountRow)
            ) as CalendarAccountsResult
            val appContext = repository.context
            // Locks are taken as repository lock first, then CacheAccountsSync. The read, merge
            // and write stay inside the inner lock so that no other write can land between the
            // read and the write.
            synchronized(CacheAccountsSync) {
                val accountRow = ConfigAlarmsKt.mergeAccounts(
                    CacheAccountsSync.read(authRequest, appContext),
                    cachedAccounts
                )
                CacheAccountsSync.write(appContext, authRequest, accountRow)
            }
            AccountsChangeDispatcher.dispatch(repository.context)
            cachedAccounts
        }
    }
}
