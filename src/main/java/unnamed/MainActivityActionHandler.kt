/*
 * Maps a picked ItemKind to an action on MainActivity. Depending on the kind, it logs an analytics
 * event, starts an activity directly, goes through one of the activity's launchers or its media
 * selector, or runs a job through activity.launch. The handler keeps no state of its own. Because
 * it is a plain (ItemKind) -> Unit function value, it can be handed to any caller that expects
 * that callback.
 */
package unnamed

import android.content.Intent
//w import com.lorleto.prirelia.common.ui.ask.AskActivity
import com.lorleto.prirelia.common.ui.main.HomeSketchActivity
import com.lorleto.prirelia.common.ui.main.MainActivity
import com.lorleto.prirelia.common.ui.main.UsbRecorderAudioImportActivity
import com.lorleto.prirelia.common.ui.note.add.scan.AddScanActivity
//w import com.lorleto.prirelia.common.ui.note.add.text.AddMarkdownActivity
import com.lorleto.prirelia.common.ui.note.add.text.AddTextNoteActivity
import kotlinx.coroutines.launch

class MainActivityActionHandler(
    val activity: MainActivity
) : (ItemKind) -> Unit {

    override fun invoke(param: ItemKind) {
        when (param) {
            ItemKind.Record -> {
                Analytics3.logEvent(activity, "recording_click", emptyMap())
                // Record logs recording_click, then hands MainActivity.RecordingJob to
                // activity.launch as its block.
                activity.launch(block = MainActivity.RecordingJob(activity))
            }
            ItemKind.Type -> {
                Analytics3.logEvent(activity, "home_text_click", emptyMap())
                val intent = Intent(activity, AddTextNoteActivity::class.java)
                // Type and Scan are the only kinds whose intent passes through
                // applyNoteParentAndTags before it is started.
                activity.applyNoteParentAndTags(intent)
                activity.startActivity(intent)
            }
            ItemKind.Image -> {
                // Image opens a multi-file picker restricted to MediaSelector.pickerMimeTypes.
                activity.mediaSelector.launchMultipleFiles(MediaSelector.pickerMimeTypes)
            }
            ItemKind.Sketch -> {
                val intent = Intent(activity, HomeSketchActivity::class.java)
                // Sketch and DeviceAudio are started through launchers held by the activity rather
                // than through startActivity.
                activity.homeSketchLauncher.launch(intent)
            }
            ItemKind.Scan -> {
                val intent = Intent(activity, AddScanActivity::class.java)
                activity.applyNoteParentAndTags(intent)
                // Scan's intent goes to startCameraScan instead of being started here.
                activity.startCameraScan(intent)
            }
            ItemKind.File -> {
                // openDocumentLauncher is nullable, so when it is null the safe call skips the
                // launch and File does nothing; the filter admits only audio and video types.
                activity.mediaSelector.openDocumentLauncher?.launch(arrayOf("audio/*", "video/*"))
            }
            ItemKind.DeviceAudio -> {
                val intent = Intent(activity, UsbRecorderAudioImportActivity::class.java)
                activity.usbRecorderAudioLauncher.launch(intent)
            }
//w             ItemKind.ASK -> {
//w                 val intent = Intent(activity, AskActivity::class.java)
//w                 // SINGLE_TOP reuses an AskActivity already on top instead of stacking another.
//w                 intent.addFlags(android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP)
//w                 intent.putExtra("extra_webpage_clip", true)
//w                 intent.putExtra("extra_focus_input_on_start", true)
//w                 activity.startActivity(intent)
//w             }
            ItemKind.Link -> {
                // Link runs MainActivity.WebpageClipJob through activity.launch, as Record does,
                // but logs no event.
                activity.launch(block = MainActivity.WebpageClipJob(activity))
            }
            ItemKind.Camera -> {
                // Camera passes the activity itself to launchImageCapture.
                activity.mediaSelector.launchImageCapture(activity)
            }
//w             ItemKind.CAMERA_VIDEO -> {
//w                 activity.mediaSelector.launchVideoCapture(activity)
//w             }
            else -> {} // the kinds whose branch waits above; Voice and Internal have none
        }
    }
}
