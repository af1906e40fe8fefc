/*
 * Asks for confirmation through `awaitConfirmDialog`. It emits `ContactSaveResult.Confirmed` on
 * the editor events only when that call returns true, and a decline ends without emitting.
 */
package unnamed

import android.content.Context

class ContactActionConfirmCoroutine(
    val activityContext: Context,
    val state: ContactEditorState
)

suspend fun ContactActionConfirmCoroutine.invoke() {
    val appContext = activityContext
    val dialogTitle = appContext.getString(2132017677)
    val dialogMessage = appContext.getString(2132018508)
    val yesLabel = appContext.getString(unnamed.resource.R.string.tit_ambiguous)

    val confirmed = awaitConfirmDialog(
        appContext,
        title = dialogTitle,
        message = dialogMessage,
        confirmText = yesLabel
    )

    if (confirmed) {
        state.events.emit(ContactSaveResult.Confirmed)
    }
}
