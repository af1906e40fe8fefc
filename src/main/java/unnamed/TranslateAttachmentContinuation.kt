/*
 * Waits for the chosen language and returns if there is none, otherwise logs the click with the
 * language value. When the translate processor already holds a pending language, a confirm dialog
 * appears and TranslateConfirmAction carries the new language. With no pending language, the
 * translation runs at once through runTranslateAction.
 */
package unnamed

import android.content.Context
import java.util.Collections
import com.lorleto.prirelia.R

suspend fun translateAttachment(
    state: TranslationRequestState,
    context: Context,
    controller: AudioSectionController
) {
    val language = state.awaitLanguage() ?: return
    EventUtils.instance.logEvent(
        context, "attachment_translate_language_click",
        Collections.singletonMap("content", language.value)
    )
    if (controller.getTranslateProcessor().pendingLanguage.value != null) {
        val string = context.getString(2132020222)
        val s = StringResources.resolveString(2132018531, string, context)
        val string2 = context.getString(R.string.global_title_confirm)
        val s2 = StringResources.resolveString(R.string.global_title_cancel, string2, context)
        val handler = TranslateConfirmAction(controller, language)
        DialogUtils.showConfirmDialogWithDefaults(context, string, s, string2, s2, handler)
    } else {
        controller.runTranslateAction(language)
    }
}
