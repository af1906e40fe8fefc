/*
 * Emits null on the state's events, then shows a confirm dialog with a resource-based title,
 * message, OK label and cancel label, handled by DialogDismissAction.
 */
package unnamed

import android.content.Context
import com.lorleto.prirelia.R

suspend fun showTranslationFailedDialog(state: TranslationRequestState, context: Context, controller: AudioSectionController) {
    state.events.emit(null)
    val string = context.getString(2132020222)
    val s = StringResources.resolveString(2132018532, string, context)
    val string2 = context.getString(R.string.global_title_ok)
    val s2 = StringResources.resolveString(R.string.global_title_cancel, string2, context)
    val handler = DialogDismissAction(controller, 1)
    DialogUtils.showConfirmDialogWithDefaults(context, string, s, string2, s2, handler)
}
