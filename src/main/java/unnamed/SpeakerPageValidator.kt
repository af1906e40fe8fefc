package unnamed

import android.content.Context

// A new contact is rejected (with a toast) when its name is already present.
private suspend fun SpeakerPageValidator(value: ContactEditorState, page: SpeakerPageState, context: Context): Boolean {
    val existingContact = value.contact.value
    // Only a new contact is checked for a duplicate name; editing an existing contact always
    // passes.
    return if (existingContact == null) {
        val containsContact = containsContact(value.nameField.value.a.b, page.contacts)
        if (containsContact) {
            ToastUtils.showToastResource(context, 2132020113)
        }
        !containsContact
    } else {
        true
    }
}
