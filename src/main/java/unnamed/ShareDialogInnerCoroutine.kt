/*
 * Builds a report from the title, text and the chat message's creation and update times, both null
 * when there is no message, and shares the result through DocxUtils.shareDocx.
 */
package unnamed

import android.content.Context

public class ShareDialogInnerCoroutine(
    private val context: Context,
    private val title: String,
    private val text: String,
    private val chatMessage: ChatMessage?
) : suspend () -> Unit {
    public override suspend fun invoke() {
        val createdAt = chatMessage?.createdAt
        val updatedAt = chatMessage?.updatedAt
        DocxUtils.shareDocx(
            context,
            HtmlToDocx.createReport(
                context,
                title,
                text,
                createdAt,
                updatedAt
            )
        )
    }
}
