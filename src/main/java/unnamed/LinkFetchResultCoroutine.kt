/*
 * Fetches a translation result and applies it to the view model. If the processor already holds
 * source content, it first shows a confirmation dialog whose callback carries the fetched
 * language.
 */
package unnamed

import android.content.Context
import com.lorleto.prirelia.R

suspend fun LinkFetchResultCoroutine(
    requestState: TranslationRequestState,
    translateProcessor: TranslateProcessor,
    context: Context,
    viewModel: LinkDetailViewModel
) {
    // A null result skips the whole block, so no dialog is shown and no state changes.
    requestState.fetchResult()?.let { language ->
        if (translateProcessor.sourceFlow.value != null) {
            // Ask before replacing the existing content
            val title = context.getString(R.string.default_dialog_title_translate_failed)
            val message = StringResources.resolveString(2132018531, title, context)
            val confirmText = context.getString(2132018371)
            DialogUtils.showConfirmDialogWithDefaults(
                context,
                title,
                message,
                confirmText,
                StringResources.resolveString(R.string.default_dialog_confirm_cancel, confirmText, context),
                ConfirmApplyCallback(viewModel, language),
                null,
                864
            )
        } else {
            // With no existing source content, the result is applied at once without asking.
            viewModel.applyLinkState(language)
        }
    }
}
