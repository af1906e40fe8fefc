/*
 * Updates a visibility flag: nothing happens when shouldSkip, it is set true when shouldShow, and
 * otherwise cleared unless persistVisibilityChanges holds; each write is guarded so an unchanged
 * value is not reassigned.
 */
package unnamed

import androidx.compose.runtime.MutableState

suspend fun templateEditorVisibilityEffect(
    shouldSkip: Boolean,
    shouldShow: Boolean,
    isTemplateVisibleState: MutableState<Boolean>,
    persistVisibilityChanges: Boolean
) {
    if (shouldSkip) return

    if (shouldShow) {
        if (!isTemplateVisibleState.value) {
            isTemplateVisibleState.value = true
        }
    } else {
        if (isTemplateVisibleState.value && !persistVisibilityChanges) {
            isTemplateVisibleState.value = false
        }
    }
}
