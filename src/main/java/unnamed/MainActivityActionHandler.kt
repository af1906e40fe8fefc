package unnamed

import android.content.Intent
import com.lorleto.prirelia.common.ui.ask.AskActivity
import com.lorleto.prirelia.common.ui.main.HomeSketchActivity
import com.lorleto.prirelia.common.ui.main.MainActivity
import com.lorleto.prirelia.common.ui.main.UsbRecorderAudioImportActivity
import com.lorleto.prirelia.common.ui.note.add.scan.AddScanActivity
import com.lorleto.prirelia.common.ui.note.add.text.AddMarkdownActivity
import kotlinx.coroutines.launch

class MainActivityActionHandler(
    val activity: MainActivity
) : (ItemKind) -> Unit {

    override fun invoke(param: ItemKind) {
        when (param) {
            ItemKind.RECORDING -> {
                // Only RECORDING and TEXT log a click event here.
                EventUtils.instance.logEvent(activity, "recording_click", emptyMap())
                activity.launch(block = MainActivity.RecordingJob(activity, null))
            }
            ItemKind.TEXT -> {
                EventUtils.instance.logEvent(activity, "home_text_click", emptyMap())
                val intent = AddMarkdownActivity.createIntent(activity)
                // TEXT and SCAN copy the current note parent and tags into the intent before
                // starting. The other kinds do not.
                activity.applyNoteParentAndTags(intent)
                activity.startActivity(intent)
            }
            ItemKind.IMAGE -> {
                activity.mediaSelector.launchMultipleFiles(MediaSelector.pickerMimeTypes)
            }
            ItemKind.SKETCH -> {
                val intent = Intent(activity, HomeSketchActivity::class.java)
                // Sketch and USB audio import go through result launchers, so their results return
                // to the activity. TEXT and ASK use plain startActivity.
                activity.homeSketchLauncher.launch(intent)
            }
            ItemKind.SCAN -> {
                val intent = Intent(activity, AddScanActivity::class.java)
                activity.applyNoteParentAndTags(intent)
                // Scan starts through startCameraScan rather than directly.
                startCameraScan(activity, intent)
            }
            ItemKind.FILE -> {
                // When openDocumentLauncher is null, FILE does nothing. The picker only offers
                // audio and video types.
                activity.mediaSelector.openDocumentLauncher?.launch(arrayOf("audio/*", "video/*"))
            }
            ItemKind.AUDIO -> {
                val intent = Intent(activity, UsbRecorderAudioImportActivity::class.java)
                activity.usbRecorderAudioLauncher.launch(intent)
            }
            ItemKind.ASK -> {
                val intent = Intent(activity, AskActivity::class.java)
                // SINGLE_TOP reuses an AskActivity already on top instead of stacking another.
                intent.addFlags(android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP)
                intent.putExtra("extra_webpage_clip", true)
                intent.putExtra("extra_focus_input_on_start", true)
                activity.startActivity(intent)
            }
            ItemKind.WEBPAGE_CLIP -> {
                activity.launch(block = MainActivity.WebpageClipJob(activity, null))
            }
            ItemKind.CAMERA_PHOTO -> {
                activity.mediaSelector.launchImageCapture(activity)
            }
            ItemKind.CAMERA_VIDEO -> {
                activity.mediaSelector.launchVideoCapture(activity)
            }
        }
    }
}
