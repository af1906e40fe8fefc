package unnamed

import androidx.compose.runtime.MutableState

/**
 * Syncs pending text, then clears the loading state; failures are only printed.
 */
suspend fun templateEditorLoadEffect(
    isLoadingState: MutableState<Boolean>,
    templateEditor: NoteEditor,
    shouldSyncBeforeLoading: Boolean,
    isAutoSaveTemplateEnabled: Boolean,
    onTemplateSyncComplete: suspend (String) -> Unit
) {
    try {
        syncPendingText(
            shouldSyncBeforeLoading = shouldSyncBeforeLoading,
            isAutoSaveTemplateEnabled = isAutoSaveTemplateEnabled,
            templateEditor = templateEditor,
            onTemplateSyncComplete = onTemplateSyncComplete
        )
        // Runs only after syncPendingText returns; if it throws, loading stays true and no change
        // is notified.
        isLoadingState.value = false
        templateEditor.notifyChanged()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
