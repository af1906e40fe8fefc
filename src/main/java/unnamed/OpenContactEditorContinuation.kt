/*
 * Acts on the result of loading a contact into the editor state. When the result is Saved, the
 * edited text fields go either to the remark preference, for a placeholder contact, or onto the
 * contact itself. A real contact is then passed to hideContact, and storageHelper runs. A
 * Duplicate result removes the contact, runs storageHelper and clears the draft at position. Other
 * results change nothing.
 */
package unnamed

import android.content.Context
import androidx.compose.ui.text.input.TextFieldValue

suspend fun openContactEditor(
    state: ContactEditorState,
    contact: ContactRecord,
    controller: AudioSectionController,
    position: Int,
    context: Context
) {
    val repository = controller.loadMarkerText
    val result = state.loadContact(contact)
    if (result == ContactSaveResult.Saved) {
        if (contact.isPlaceholder()) {
            val prefs = getPreferences(context)
            prefs.putSetting(
                SettingKey.MY_CONTACT_REMARK,
                (state.remarksField.value as TextFieldValue).annotatedString.text
            )
        } else {
            with(contact) {
                setName((state.nameField.value as TextFieldValue).annotatedString.text)
                setEmail((state.emailField.value as TextFieldValue).annotatedString.text)
                setPhone((state.phoneField.value as TextFieldValue).annotatedString.text)
                setRemark((state.remarksField.value as TextFieldValue).annotatedString.text)
                setPhoto(state.avatarUrlField.value)
            }
        }
        with(contact) {
            if (!isPlaceholder()) {
                // Reached only for non-placeholder contacts, after their fields were copied above.
                repository.hideContact(
                   this,
                    true
                )
            }
        }
        controller.storageHelper()
    } else {
        when (result) {
            !is ContactSaveResult.Duplicate -> {
            }

            else -> {
                repository.removeContact(contact, true)
                controller.storageHelper()
                controller.draftText(position, null)
            }
        }
    }
}
