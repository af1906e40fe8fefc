/*
 * Writes fetched memo content into patchState, localized, only if its request is still current.
 */
package unnamed

import android.content.Context
import androidx.compose.ui.text.input.TextFieldValue

class MemoContentApplyCoroutine(private val viewModel: NoteEditorViewModel,
                                private val token: Long,
                                private val application: Context,
                                private val content: String) {
    operator fun invoke() {
        // A token that differs from requestSeq, or patching being false, means the result is
        // dropped.
        if (viewModel.requestSeq == token && viewModel.patching.value) {
            viewModel.patchState.value = TextFieldValue(AiUtils.localizeChineseText(application, content))
        }
    }
}
