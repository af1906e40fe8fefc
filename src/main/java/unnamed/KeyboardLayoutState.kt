package unnamed

import android.text.InputType
import android.view.inputmethod.EditorInfo

/**
 * What the keyboard's Enter key does in the current field: action is the editor action
 * (EditorInfo.IME_ACTION_*; IME_ACTION_NONE inserts a new line), actionId the field's own action
 * when it names one.
 */
data class KeyboardLayoutState(
    val action: Int = EditorInfo.IME_ACTION_NONE,
    val actionId: Int? = null,
)

/**
 * The Enter key of a field: a multi-line field, or one that asks for no Enter action, gets a new
 * line; otherwise the field's action. Without a field, a new line.
 */
fun keyboardLayoutStateOf(info: EditorInfo?): KeyboardLayoutState {
    if (info == null) return KeyboardLayoutState()
    val multiLine = (info.inputType and InputType.TYPE_TEXT_FLAG_MULTI_LINE) != 0
    val noEnterAction = (info.imeOptions and EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0
    val action = if (multiLine || noEnterAction) EditorInfo.IME_ACTION_NONE else info.imeOptions and EditorInfo.IME_MASK_ACTION
    return KeyboardLayoutState(action, info.actionId.takeIf { info.actionLabel != null })
}
