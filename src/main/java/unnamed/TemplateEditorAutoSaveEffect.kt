/*
 * Forwards everything to runAfterSync, with isSavingPendingWork as shouldRun and
 * onSavePendingWorkComplete as onComplete; the remaining arguments pass through unchanged.
 */
package unnamed

suspend fun templateEditorAutoSaveEffect(
    isSavingPendingWork: Boolean,
    onSavePendingWorkComplete: () -> Unit,
    isAutoSaveTemplateEnabled: Boolean,
    templateEditor: NoteEditor,
    onTemplateSyncComplete: suspend (String) -> Unit
) {
    runAfterSync(
        shouldRun = isSavingPendingWork,
        onComplete = onSavePendingWorkComplete,
        isAutoSaveTemplateEnabled = isAutoSaveTemplateEnabled,
        templateEditor = templateEditor,
        onTemplateSyncComplete = onTemplateSyncComplete
    )
}
