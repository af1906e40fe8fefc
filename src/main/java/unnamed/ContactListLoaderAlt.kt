/*
 * Passes all four arguments straight through to saveContact, adding no logic of its own.
 */
package unnamed

import android.content.Context

private suspend fun ContactListLoaderAlt(viewModel: ContactEditorState, page: SpeakerPageState, contact: ContactRecord, context: Context) {
    saveContact(viewModel, page, contact, context)
}
