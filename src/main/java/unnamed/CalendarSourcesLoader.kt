/*
 * Fetches the config store with a blocking call, resolves it into an AppConfigResponse and reads
 * the JSON value of the entry named "calendar_sources". The parsed sources are narrowed and
 * registered with the shared source registry for the account, then returned. A missing response
 * body gives null, while absent or blank JSON gives an empty list.
 */
package unnamed

private suspend fun CalendarSourcesLoader(repository: AccountStore, account: CachedTokenResolver): List<CalendarSourceConfig>?
{
    repository.requireCurrent(account)
    val client = ApiClientHolder2.requireFactory(repository.context)
    val configResponse = client.userService.getConfigStore(ApiClientHolder(client.requestContext)).execute().body
    if(configResponse == null) {
        Diagnostics.log("Empty calendar source configuration")
        return null
    }
    // Checked again because the network request above may have taken long.
    repository.requireCurrent(account)
    val configBody = repository.requestConfig(configResponse, AppConfigResponse::class.java, client, account)
    val calendarSourcesJson = configBody.configs?.firstOrNull { it.name == "calendar_sources" }?.value
    var sources: List<CalendarSourceConfig> = emptyList()
    if(!calendarSourcesJson.isNullOrBlank()) {
        val sourceArray = ApiRequests.jsonParser.parse(Array<CalendarSourceConfig>::class.java, calendarSourcesJson)
        // Only supported providers, one source per provider
        val supportedSources = sourceArray?.filter { listOf("google", "outlook").contains(it.provider) }?.distinctBy { it.provider }
        if(supportedSources != null) {
            sources = supportedSources
        }
    }
    val sourceRegistry = AccountStore.sourceRegistry
    // Registration happens even when the list is empty.
    sourceRegistry.register(account, repository::requireCurrent, SourceListUpdate(sourceRegistry, sources))
    return sources
}
