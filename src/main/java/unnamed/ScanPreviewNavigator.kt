/*
 * When a scanned note summary arrives, stores the code and the note in shared state, opens the
 * preview screen with the code, parent id and tags, and closes the scan screen.
 */
package unnamed

import android.content.Intent
import com.lorleto.prirelia.common.ui.note.add.scan.AddPreviewActivity
import com.lorleto.prirelia.common.ui.note.add.scan.AddScanActivity
import kotlin.jvm.internal.Ref

class ScanPreviewNavigator(
    private val resultHolder: Ref.ObjectRef<String>,
    private val code: String,
    private val activity: AddScanActivity,
    private val parentId: String?,
    private val tags: List<String>,
) : (NoteShareSummaryResponse) -> Unit {
    override fun invoke(note: NoteShareSummaryResponse) {
        resultHolder.element = code
        currentNote = note
        val i = Intent(activity, AddPreviewActivity::class.java)
        i.putExtra("code", code)
        i.putExtra("parentId", parentId)
        // With an empty list no tags extra is added at all, rather than an empty one.
        if (tags.isNotEmpty()) {
            i.putStringArrayListExtra("tags", ArrayList(tags))
        }
        activity.startActivity(i)
        activity.finish()
    }
}
