/*
 * Checks a new contact's name against the controller's speakers, showing a toast and returning
 * false on a match; editing an existing contact always passes.
 */
package unnamed

import android.content.Context
import androidx.compose.ui.text.input.TextFieldValue
import com.lorleto.prirelia.R

fun sameContactToast(scope: ContactEditorState, controller: AudioSectionController, context: Context): Boolean {
    if (scope.contact.value == null) {
        val isDuplicate = containsContact((scope.nameField.value as TextFieldValue).annotatedString.text, controller.speakers)
        if (isDuplicate) ToastUtils.showToastResource(context, R.string.contacts_sameContact)
        return !isDuplicate
    }
    return true
}
