/*
 * Passes its arguments straight to runAfterSync, with isSavingPendingWork as shouldRun and
 * onSavePendingWorkComplete as onComplete, the same forwarding templateEditorAutoSaveEffect does.
 */
package unnamed

suspend fun templateEditorSyncEffect(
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
