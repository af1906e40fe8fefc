/*
 * Starts fetchCompletion for prompt, and passes a MemoContentLambda carrying requestId so the
 * returned content can be matched to this request.
 */
package unnamed

import android.content.Context

class UpdateMemoContentCoroutine(private val viewModel: NoteEditorViewModel,
                                 private val application: Context,
                                 private val prompt: NoteRecord,
                                 private val requestId: Long) {
    suspend operator fun invoke() = viewModel.fetchCompletion(application, prompt, MemoContentLambda(viewModel, requestId, application))
}
