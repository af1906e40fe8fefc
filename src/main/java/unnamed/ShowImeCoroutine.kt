/*
 * Requests the soft keyboard for the WebView twice, after 100 ms and then a further 250 ms, and
 * calls the dismissal callback after each request.
 */
package unnamed

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import kotlinx.coroutines.delay

internal suspend fun showIme(
    context: Context,
    view: WebView,
    dismissable: Dismissable?,
) {
    val delays = longArrayOf(100L, 250L)
    for (delayMs in delays) {
        delay(delayMs)
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        dismissable?.onDismiss()
    }
}
