/*
 * Shows a save-or-discard dialog for calendar edits and suspends until the user answers. A button
 * or a dismissal resumes the coroutine with the choice. Only saving emits false on the editor's
 * editing flow. The loading flag is cleared however the call ends.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import com.lorleto.prirelia.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

suspend fun saveCalendarEditorContent(
    context: Context,
    editorState: NoteEditorState2,
    isLoading: MutableState<Boolean>,
) {
    try {
        val title = context.getLocalizedString(R.string.save_changes)
        val message = context.getLocalizedString(R.string.calendar_discard_explain)
        val positiveText = context.getLocalizedString(R.string.save_and_exit)
        val negativeText = context.getLocalizedString(R.string.discard_and_exit)
        val positive = suspendCoroutine {
            // Either button sets this flag, so the dismiss listener, which also fires after a
            // button click, does not resume the continuation a second time.
            val isClicked = Ref.BooleanRef()
            MaterialAlertDialogBuilder(context, R.style.Theme_Main_AlertDialog)
                .setTitle(title)
                .setMessage(message)
                // 点击保存并返回
                .setPositiveButton(positiveText) { _, _ ->
                    isClicked.element = true
                    it.resume(true)
                }
                // 点击直接返回
                .setNegativeButton(negativeText) { _, _ ->
                    isClicked.element = true
                    it.resume(false)
                }
                // 点击空白处相当于取消
                .setOnDismissListener { dialog ->
                    if (!isClicked.element) it.resume(false)
                }
                .show()
        }
        if (positive) {
            editorState.editingEvents.emit(false)
        }
    } finally {
        // This runs even if showing the dialog or the emit throws, or if the coroutine is
        // cancelled.
        isLoading.value = false
    }
}
