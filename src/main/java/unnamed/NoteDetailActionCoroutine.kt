/*
 * Gives the note detail screen two suspend helpers: one opens a localized confirm dialog that
 * carries a ClearChatAction, and the other shows a toast when the ask engine is not ready.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.lorleto.prirelia.R

suspend fun noteDetailActionCoroutine(
    scope: CoroutineScope,
    viewModel: NoteDetailViewModel,
    context: Context,
    localizedContext: Context
) {
    // The dialog is built only inside the block handed to showTodoIntro, so that method decides
    // whether and when it appears.
    viewModel.showTodoIntro {
        val noteTitle = localizedContext.getString(R.string.note_title).uppercase()
        val title = StringResolver2.resolveString(
            R.string.note_clear_notes_title,
            noteTitle,
            localizedContext
        )
        val clearText = localizedContext.getString(R.string.segment_clear_text)
        val message = StringResolver2.resolveString(
            R.string.note_clear_notes_message,
            clearText,
            localizedContext
        )

        // The action and the dialog get context, while localizedContext is used only for string
        // lookups.
        val action = ClearChatAction(context, scope, viewModel)

        AlertDialogHelper.showConfirmDialogWithDefaults(
            context,
            noteTitle, title,
            clearText,
            message,
            action
        )
    }
}

suspend fun checkAndToast(
    viewModel: NoteDetailViewModel,
    context: Context
) {
    if (!viewModel.askViewModel.isReady()) {
        withContext(Dispatchers.Main) { // 使用 withContext 切换到主线程
            ToastHelper.showToastResource(context, R.string.ai_engine_not_find)
        }
    }
}
