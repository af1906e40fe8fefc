/*
 * Forwards the editor state, page, contact and context unchanged to saveContact.
 */
package unnamed

import android.content.Context

private suspend fun ContactListLoader(viewModel: ContactEditorState, page: SpeakerPageState, contact: ContactRecord, context: Context) {
    saveContact(viewModel, page, contact, context)
}
