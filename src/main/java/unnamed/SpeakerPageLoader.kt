/*
 * Adds a contact built from the editor's draft to the page's store and reloads the page.
 */
package unnamed

import android.content.Context

private suspend fun SpeakerPageLoader(viewModel: ContactEditorState, context: Context, page: SpeakerPageState) {
    val contactSaveResult = viewModel.loadContact(null)
    // Any load result other than Success leaves the store and the page untouched.
    if (contactSaveResult == ContactSaveResult.Success) {
        val contact = viewModel.buildDraft(context)
        page.contactStore.addContact(contact, true)
        page.reload()
    }
}
