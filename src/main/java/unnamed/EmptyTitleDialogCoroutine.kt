/*
 * Prompts for a title when the loaded note has none, using an edit-text dialog whose confirm
 * button is wired to a TranscriptionChangeHandler. When nothing has loaded it does nothing, and an
 * existing title only sets loading to true.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import com.lorleto.prirelia.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

suspend fun CoroutineScope.emptyTitleDialog(
    viewModel: NoteDetailViewModel,
    chatChannel: AskChatChannel,
    context: Context,
    loading: MutableState<Boolean>,
    scope: CoroutineScope
) {
    // A zero loadCount returns before any side effect.
    if (viewModel.loadCount.value == 0) return
    chatChannel.f(0, 0)
    val note = viewModel.noteState.value
    val title = note?.title ?: ""
    // Only a null or empty title reaches the dialog.
    if (title.isNotEmpty()) {
        loading.value = true
        return
    }

    // The handler receives the current title, scope and view model, and the confirm listener
    // receives it along with the binding.
    val dialogHandler = TranscriptionChangeHandler(title, scope, viewModel)
    val dialogBinding = DialogEditBinding.inflate(LayoutInflater.from(context))
    val isTitleEmpty = TextUtils.isEmpty(title)

    dialogBinding.editText.apply {
        // The cursor is tinted both through the helper and through the nullable
        // textCursorDrawable.
        EditTextTinter.setCursorColor(this, highlightColor)
        textCursorDrawable?.setTint(highlightColor)
        if (!isTitleEmpty) {
            setText(title)
            setSelection(title.length)
        }
    }

    MaterialAlertDialogBuilder(context, 2132083360).apply {
        setTitle(if (isTitleEmpty) R.string.add_title else R.string.edit_title)
        setView(dialogBinding.root)
        setPositiveButton(R.string.sure, ConfirmClickListener(dialogHandler, dialogBinding))
        setNegativeButton(R.string.cancel, CancelClickListener())
    }.create().apply {
        // Registered before show() so it runs on the first display.
        setOnShowListener(ShowListener(this, dialogBinding))
        show()
    }
}
