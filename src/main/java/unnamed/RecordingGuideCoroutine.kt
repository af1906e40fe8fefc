/*
 * Logs a recording-guide view analytics event for the given context.
 */
package unnamed

import android.content.Context

internal fun RecordingGuideCoroutine(context: Context) {
    EventUtils.logEventSimple(EventUtils.instance, context, "recording_guide_view")
}
