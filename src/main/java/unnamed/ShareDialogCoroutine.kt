/*
 * Runs the DOCX report share for a chat reply inside DialogUtils.withLoading, with an empty string
 * as its second argument, and delegates the work to ShareDialogInnerCoroutine.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope

public class ShareDialogCoroutine(
    private val context: Context,
    private val title: String,
    private val text: String,
    private val chatMessage: ChatMessage?
) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(scope: CoroutineScope) {
        DialogUtils.withLoading(context, "", ShareDialogInnerCoroutine(context, title, text, chatMessage))
    }
}
