/*
 * Checks the editor's email and phone before a save and stops at the first bad field with a toast.
 * An optional caller check can then reject the save. If all checks pass, it trims the fields and
 * emits `ContactSaveResult.Success`. The email and phone checks, and the trimming, run only when
 * `hasContact()` is false.
 */
package unnamed

import android.content.Context
import androidx.compose.ui.text.input.TextFieldValue
import java.util.regex.Pattern

class ContactValidationCoroutine(
    val state: ContactEditorState,
    val context: Context,
    val validateBeforeSave: (suspend ContactEditorState.() -> Boolean)?
)

suspend fun ContactValidationCoroutine.invoke() {
    val current = state
    val activityContext = context
    var isValid = true

    if (!current.hasContact()) {
        val rawEmail = current.emailField.value.text
        if (!rawEmail.isBlank()) {
            val isSimpleEmail = Pattern.matches(
                "^[A-Za-z0-9._%+-]+@([A-Za-z0-9-]+\\.)+[A-Za-z]{2,}$",
                rawEmail.trim()
            )
            if (!isSimpleEmail) {
                ToastHelper.showToastResource(
                    activityContext,
                    unnamed.resource.R.string.contact_edition_email_invalidity
                )
                return
            }
        }
    }

    if (!current.hasContact()) {
        val rawPhone = current.phoneField.value.text
        if (rawPhone.trim().isNotEmpty()) {
            val phonePattern = Pattern.compile("^\\+?[0-9 ()-]+$")
            val phoneTrimmed: String = rawPhone.trim()
            val matcher = phonePattern.matcher(phoneTrimmed)
            if (!matcher.matches() ) {
                isValid = false
            } else {
                // The pattern alone accepts text such as "(--)", so digits are also counted. "+1
                // (555) 010-2030" has 11 digits and passes, while "(--)" has 0 and fails.
                val phoneDigitCount = rawPhone.trim().count { it.isDigit() }
                if (phoneDigitCount !in 5..20) {
                    isValid = false
                }
            }

            if (!isValid) {
                ToastHelper.showToastResource(
                    activityContext,
                    unnamed.resource.R.string.contact_edition_phone_invalidity
                )
                return
            }
        }
    }

    /**
     * The callback's result replaces `isValid`, so a false result stops the emit without showing
     * any toast.
     */
    validateBeforeSave?.let { callback ->
        isValid = callback(current)
    }

    if (isValid) {
        if (!current.hasContact()) {
            // The fields are trimmed only after every check has passed, so a rejected save leaves
            // the text as it was typed.
            current.emailField.value = TextFieldValue(current.emailField.value.text.trim())
            current.phoneField.value = TextFieldValue(current.phoneField.value.text.trim())
        }
        current.events.emit(ContactSaveResult.Success)
    }
}
