/*
 * Stores the scanned text in a shared reference, then opens AddNotFoundActivity and finishes the
 * scan activity.
 */
package unnamed

import android.content.Intent
import com.lorleto.prirelia.common.ui.note.add.scan.AddNotFoundActivity
import com.lorleto.prirelia.common.ui.note.add.scan.AddScanActivity
import kotlin.jvm.internal.Ref

class NavigateToNotFound(
    private val resultHolder: Ref.ObjectRef<String>,
    private val scannedText: String,
    private val activity: AddScanActivity
) : Function0<Unit> {
    override fun invoke() {
        // Written before navigating, so whoever holds the reference sees the text once this runs.
        resultHolder.element = scannedText
        val intent = Intent(activity, AddNotFoundActivity::class.java)
        activity.startActivity(intent)
        activity.finish()
    }
}
