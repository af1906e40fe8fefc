/*
 * Logs a recording-language view event with the request's source and click location, and does
 * nothing when validateLanguage is null.
 */
package unnamed

import android.content.Context

class RecordLanguageViewEffect(
    private val request: TransLanguageRequest,
    private val context: Context,
) {
    fun run() {
        val label = request.validateLanguage ?: return
        Analytics.logEvent(
            context,
            "recording_language_view",
            mapOf(
                "source" to label.source,
                "click_location" to label.clickLocation
            )
        )
    }
}
