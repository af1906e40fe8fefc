package unnamed

/**
 * 获取推荐提问
 */
suspend fun ApiClientHolder2.suggestedQueries() =
    configStore.getScheduleSuggestedQueries(l40(client))
