/*
 * Asks for confirmation of the owner-recover action through `awaitConfirmDialog`. On confirm, it
 * first emits null on the editor events and then calls `onConfirmEditMe`. A decline does nothing.
 */
package unnamed

import android.content.Context

class EditMeConfirmCoroutine(
    val activityContext: Context,
    val state: ContactEditorState,
    val onConfirmEditMe: () -> Unit
)

suspend fun EditMeConfirmCoroutine.invoke() {
    val appContext = activityContext
    val dialogTitle = appContext.getString(unnamed.resource.R.string.contact_edition_owner_recover_title)
    val dialogMessage = appContext.getString(unnamed.resource.R.string.text_excited)
    val yesLabel = appContext.getString(unnamed.resource.R.string.tit_ambiguous)

    val shouldRecover = awaitConfirmDialog(
        appContext,
        title = dialogTitle,
        message = dialogMessage,
        confirmText = yesLabel
    )

    if (shouldRecover) {
        state.events.emit(null)
        onConfirmEditMe()
    }
}
