/*
 * Copies the text, waits 400 ms without blocking, then calls notifyCopied with it.
 */
package unnamed

import kotlinx.coroutines.delay

import android.content.Context

suspend fun showDelayedToast(context: Context, copyText: String) {
    ShareUtilsKt.copyText(context, "", copyText)
    delay(400L)
    ShareUtilsKt.notifyCopied(context, "", copyText)
}
