package unnamed

import androidx.compose.runtime.MutableState

// Applies the new position when the selected template is the given one, then clears the dragged template
suspend fun TemplateSelectionUpdateJob(
    selection: MutableState<TemplateRecord?>,
    template: UserPrompt,
    reorderHandler: TemplateReorderHandler,
    index: Int,
    templates: List<UserPrompt>,
) {
    val value = selection.value
    // Matched by id, not by instance. Without a match, neither the order nor the dragged template
    // changes.
    if (value != null && template.id == value.id) {
        reorderHandler.onReorder(index, templates)
        TemplateDragState.dragged.value = null
    }
}
