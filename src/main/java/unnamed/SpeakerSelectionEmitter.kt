/*
 * Publishes a Selected event carrying the current contact, which may be null, on the sheet's
 * events flow.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The cast lets emit be called, and its element type is not checked at runtime.
 */
@Suppress("UNCHECKED_CAST")
private suspend fun SpeakerSelectionEmitter(sheetState: SpeakerSheetState, selectedContact: MutableState<Contact?>) {
  (sheetState.events as MutableSharedFlow<SpeakerSheetEvent>).emit(SpeakerSheetEvent.Selected(selectedContact.value))
}
