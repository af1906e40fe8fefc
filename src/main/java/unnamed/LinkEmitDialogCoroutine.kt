/*
 * Emits null to the request's result flow, then shows a retry confirmation dialog for the failed
 * translation whose callback is bound to the view model.
 */
package unnamed

import android.content.Context
import com.lorleto.prirelia.R

suspend fun LinkEmitDialogCoroutine(
    requestState: TranslationRequestState,
    context: Context,
    viewModel: LinkDetailViewModel
) {
    // This emit finishes before the dialog is built, so result collectors see the empty result
    // first.
    requestState.resultFlow.emit(null)

    val title = context.getString(R.string.default_dialog_title_translate_failed)
    val message = StringResources.resolveString(R.string.container_ai_translate_failed_re_generate_content, title, context)
    val confirmText = context.getString(R.string.default_dialog_confirm_retry)
    DialogUtils.showConfirmDialogWithDefaults(
        context,
        title,
        message,
        confirmText,
        StringResources.resolveString(R.string.default_dialog_confirm_cancel, confirmText, context),
        LinkDetailDismissCallback(viewModel),
        null,
        864
    )
}
