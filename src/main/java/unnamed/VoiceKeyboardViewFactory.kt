/*
 * Creates the edit text for a Compose host from the given Context and styles it. It fills the view
 * from textState and keeps textState in step through a text watcher. It also stores the view on
 * the activity and posts a runnable to the view's queue, so that runnable runs later on the UI
 * thread rather than inside this call.
 */
package unnamed

import android.content.Context
import com.lorleto.prirelia.common.ui.main.root.VoiceKeyboardTryActivity
import com.lorleto.prirelia.common.ui.main.root.VoiceKeyboardTryActivity.TextValueWatcher
import com.lorleto.prirelia.common.ui.main.root.VoiceKeyboardTryActivity.TryEditText
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

internal class VoiceKeyboardViewFactory(
    private val isSingleLine: Boolean,
    private val isMultiLine: Boolean,
    private val textColor: Long,
    private val hintColor: Long,
    private val textSize: Float,
    private val hintText: String,
    private val selectAllIfUnchanged: Boolean,
    private val initialText: String,
    private val activity: VoiceKeyboardTryActivity,
    private val textState: MutableState<String>,
) : Function1<Context, TryEditText> {
    override fun invoke(context: Context): TryEditText {
        val editText = TryEditText(context, isSingleLine, isMultiLine)
        editText.setBackgroundColor(0)
        editText.setPadding(0, 0, 0, 0)
        editText.setGravity(48)
        editText.setInputType(147457)
        // The colours arrive as Longs holding a Compose Color's packed bits. Reading them as ULong
        // rebuilds the Color, and toArgb gives the int the view needs.
        editText.setTextColor(Color(textColor.toULong()).toArgb())
        editText.setHintTextColor(Color(hintColor.toULong()).toArgb())
        editText.setTextSize(0, textSize)
        editText.setHint(hintText)
        editText.setText(textState.value)
        // Example: with selectAllIfUnchanged set and the text still equal to initialText "Hello",
        // the range 0..5 selects everything. Otherwise start and end are both 5, which places a
        // caret at the end.
        val selectionStart = if (selectAllIfUnchanged && textState.value == initialText) 0 else textState.value.length
        editText.setSelection(selectionStart, textState.value.length)
        editText.addTextChangedListener(TextValueWatcher(textState))
        // Assigned before the post, so the field already holds this view when the posted runnable
        // runs.
        activity.editText = editText
        editText.post(VoiceKeyboardRunnable(activity))
        return editText
    }
}
