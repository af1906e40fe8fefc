/*
 * Runs askAnswerCollector on the IO dispatcher and suspends the caller until the chat item for the
 * answer has been loaded.
 */
package unnamed

import com.lorleto.prirelia.common.ui.ask.AskViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun askAnswerCoroutine(
    askViewModel: AskViewModel,
    askMessage: AskMessage,
    errorBoolean: Boolean
) {
    withContext(Dispatchers.IO) {
        askAnswerCollector(
            askViewModel, askMessage, errorBoolean
        )
    }
}
