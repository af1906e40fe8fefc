/*
 * Builds a content record from the client's info and the given fields and sends it through
 * importNotion. A reply with StatusCode.CODE_0 is parsed as a NotionPageResponse, and a present
 * pageId shows the success toast. Every other outcome shows the error toast. The client is
 * returned either way.
 */
package unnamed

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.lorleto.prirelia.R

suspend fun ShareToNotionCoroutine(
    context: Context,
    startDate: Date?,
    endDate: Date?,
    title: String,
    content: String,
    pageName: String,
    parentPageId: String,
    databaseId: String,
    tags: List<String>
): ApiClientHolder2 {
    val client = ApiClientHolder2.getInstance(context)
    // Uses the device's default locale. A null start or end date leaves the matching record field
    // null.
    val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
    val createdAt = startDate?.let { format.format(it) }
    val modifiedAt = endDate?.let { format.format(it) }
    val _contentRecord = ContentRecord(
        client.getUpdatedClientInfo(),
        title,
        content,
        pageName,
        parentPageId,
        databaseId,
        tags,
        createdAt,
        modifiedAt
    )
    val notionResponse =
        client.configStore.importNotion(_contentRecord)
    try {
        if (notionResponse.code == StatusCode.CODE_0.code) {
            val notionPageResponse = ApiRequests.callWithDefaults(
                notionResponse,
                NotionPageResponse::class.java,
                client.cachedId
            )
            if (notionPageResponse?.pageId != null) {
                ToastHelper.showToastResource(context, R.string.share_success)
            } else {
                throw RuntimeException("Page error")
            }
        } else {
            throw RuntimeException("response error")
        }
    } catch (e: Exception) {
        e.printStackTrace()
        ToastHelper.showToastResource(context, R.string.share_error)
    }
    return client
}
