/*
 * Imports a markdown file as a Notion page under the given parent through the client holder's
 * config store. It shows a success or failure toast and returns the holder in either case.
 */
package unnamed

import android.content.Context

class ShareMarkdownToNotionCoroutine(private val context: Context, private val fileName: String, private val title: String, private val parentId: String) {
    suspend fun run(): ApiClientHolder2 {
        val clientHolder = ApiClientHolder2.getInstance(context)
        val appContext = context
        // Every Exception, including the two thrown below, is logged and turned into the failure
        // toast instead of propagating.
        try {
            val notionClient: NotionConfigStore = clientHolder.getConfigStore()
            val record = ContentRecord(clientHolder.getClientInfo(), "file", fileName, "markdown", title, parentId)
            val response = notionClient.importNotion(record) as ErrorResponse
            // A non-success code aborts before the response is parsed into a page.
            if (response.getCode() != StatusCode.SUCCESS.code) {
                throw RuntimeException("response error")
            }
            val cachedId = clientHolder.cachedId
            // A missing page and a page without an id both count as failure.
            val page = ApiRequests.callWithDefaults(response, NotionPageResponse::class.java, cachedId) as NotionPageResponse?
            if (page?.pageId == null) {
                throw RuntimeException("Page error")
            }
            ToastUtils.showToastResource(appContext, 2132018894)
        } catch (e: Exception) {
            DebugLog.logException(e)
            ToastUtils.showToastResource(appContext, 2132018892)
        }
        return clientHolder
    }
}
