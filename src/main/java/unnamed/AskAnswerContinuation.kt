/*
 * Looks up the cached answer state for this message's id and hands it to sendAnswer on the view
 * model's coroutine scope, along with the answer store, the retry session's attachments and the
 * query.
 */
package unnamed

import com.lorleto.prirelia.common.ui.ask.AskViewModel2

private object AskAnswerContinuation {
    suspend fun ask(
        viewModel: AskViewModel2,
        message: AskMessage,
        retry: SessionState,
        query: String,
    ) {
        val previousState = viewModel.answerCache[message.id]
        viewModel.coroutineScope.sendAnswer(
            previousState,
            viewModel.answerStore,
            retry.attachments,
            query,
        )
    }
}
