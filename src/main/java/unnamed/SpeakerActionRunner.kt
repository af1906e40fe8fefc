/*
 * Passes the editor state, selected contact, sync manager and context unchanged to
 * saveContactInfo.
 */
package unnamed

import android.content.Context

private suspend fun SpeakerActionRunner(contactEditorState: ContactEditorState, currentSelection: Contact, loadKey: ContactSyncManager, context: Context) {
  saveContactInfo(contactEditorState, currentSelection, loadKey, context)
}
