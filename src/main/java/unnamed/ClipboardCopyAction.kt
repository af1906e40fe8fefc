/*
 * Click handler that copies a history record's content to the clipboard as plain text and shows a
 * localized toast. It acts only while the config's uid still equals the value captured at
 * creation.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.widget.Toast
import com.lorleto.prirelia.common.ui.main.root.VoiceKeyboardHistoryDetailActivity
import com.lorleto.prirelia.R

class ClipboardCopyAction(private val viewModel: ConfigManager, private val expectedValue: String, private val activity: VoiceKeyboardHistoryDetailActivity, private val item: HistoryRecord) : () -> Unit {
    override fun invoke() {
        // On a mismatch the click does nothing.
        if (viewModel.uid == expectedValue) {
            val c = activity
            val clipboardManager = c.getSystemService(ClipboardManager::class.java)
            val clip = ClipData.newPlainText("Voice Keyboard", item.content)
            clipboardManager.setPrimaryClip(clip)
            Toast.makeText(c, c.getLocalizedString(R.string.copied), Toast.LENGTH_SHORT).show()
        }
    }
}
