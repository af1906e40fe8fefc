/*
 * Auto-saves after 400 ms while editing, unless an active state, the ignore flag or a sync blocks
 * it.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun runSaveAction(
    isEditing: Boolean,
    isEnableState: AnimatableState?,
    isIgnoreSave: MutableState<Boolean>,
    viewModel: NoteDetailViewModel,
    autoSaveFile: BillingItemLoader
){
    if (!isEditing) return
    if (isEnableState?.isActive?.value == true) return
    if (isIgnoreSave.value || viewModel.isSyncing.value) return

    // Because delay is cancellable, cancelling the caller within these 400 ms skips the save.
    delay(400L)
    performAutoSave(autoSaveFile)
}
