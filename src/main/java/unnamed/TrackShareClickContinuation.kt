/*
 * Logs a share_click_weblink analytics event with empty parameters, using the held context.
 */
package unnamed

import android.content.Context

class TrackShareClickContinuation(private val context: Context) {
    fun track() {
        EventUtils.instance.logEvent(this.context, "share_click_weblink", EmptyParams.EMPTY)
    }
}
