package unnamed

import androidx.compose.runtime.MutableState
import kotlin.coroutines.cancellation.CancellationException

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
        // Runs only after syncPendingText returns; if it throws, loading is cleared below and no change
        // is notified.
        isLoadingState.value = false
        templateEditor.notifyChanged()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        isLoadingState.value = false
    }
}
