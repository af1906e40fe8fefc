/*
 * Waits for a picker choice from pickerSource, sends one analytics event recording which option
 * was clicked, then runs the callback that matches that option.
 */
package unnamed

import android.content.Context

private suspend fun audioSourceSelect(
    context: Context,
    onCameraSelected: () -> Unit,
    source: String,
    onFileSelected: () -> Unit,
    onPhotoSelected: () -> Unit,
    onSketchSelected: () -> Unit,
    pickerSource: AskRequest
) {
    // The choice is read once; any value other than the four handled options falls to the empty
    // else branch, so nothing is logged and no callback runs.
    when (pickerSource.request()) {
        PickerSource.UploadFile ->  {
            // Every branch sends the same event name, source and entry_point; only click_location
            // differs, and the event is always logged before the callback runs.
            Analytics3.instance.logEvent(context, "recording_image_select_click", mapOf(
                "click_location" to "file",
                "source" to source,
                "entry_point" to "recording_first_click"
            ))
            onFileSelected()
        }
        PickerSource.Photos -> {
            Analytics3.instance.logEvent(context, "recording_image_select_click", mapOf(
                "click_location" to "photo",
                "source" to source,
                "entry_point" to "recording_first_click"
            ))
            onPhotoSelected()
        }
        PickerSource.Camera -> {
            Analytics3.instance.logEvent(context, "recording_image_select_click", mapOf(
                "click_location" to "camera",
                "source" to source,
                "entry_point" to "recording_first_click"
            ))
            onCameraSelected()
        }
        PickerSource.Sketch -> {
            Analytics3.instance.logEvent(context, "recording_image_select_click", mapOf(
                "click_location" to "sketch",
                "source" to source,
                "entry_point" to "recording_first_click"
            ))
            onSketchSelected()
        }
        else -> {}
    }
}
