/*
 * Handles a title field focus change. It may expand the collapsed title editor, then records the
 * focus and logs an analytics event when the field is focused while titleFocused was false.
 * Finally it forwards the field text to onTitleChange if it differs from title.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState

/**
 * 当 TextField 的焦点状态变化时回调。
 */
private fun TitleEditStateUpdater(
    titleEditCollapsed: MutableState<Boolean>,
    titleThatFocused: MutableState<Boolean>,
    allowTitleEdit: Boolean,
    showShimmer: MutableState<Boolean>,
    titleFocused: MutableState<Boolean>,
    context: Context,
    textState: MutableState<TextFieldValue>,
    title: String,
    onTitleChange: Function1<String, Unit>,
    focusState: ToggleEvent
) {
    // Expands when focus is lost after being held, or when focus arrives while the shimmer shows
    // and title editing is not allowed.
    if (titleEditCollapsed.value && (titleThatFocused.value && !focusState.isFocused() || focusState.isFocused() && showShimmer.value && !allowTitleEdit)) {
        titleEditCollapsed.value = false
    }
    titleThatFocused.value = focusState.isFocused()
    if (focusState.isFocused() && !titleFocused.value) {
        AnalyticsLogger.logEvent(
            "click_location",
            "title",
            EventUtils.instance,
            context,
            "note_title_edit_click"
        )
    }
    titleFocused.value = focusState.isTitleFocused()
    val textValue = textState.value
    val newText = textValue.text
    if (newText != title) {
        onTitleChange.invoke(newText)
    }
}
