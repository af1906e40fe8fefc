/*
 * Queries a task's status, casts the reply to an accepted response, and forwards its code and
 * description to requestPolish.
 */
package unnamed

internal suspend fun SentencePolishClient.queryTask(
    query: String
) = ApiClientHolder.factory.getInstance(appContext).run {
    val response = configStore.status(SessionBoundRequest(clientInfo, query)) as AcceptedPolishTaskResponse
    val code = response.code
    val desc = response.desc

    requestPolish(code, desc, response, cachedId)
}
