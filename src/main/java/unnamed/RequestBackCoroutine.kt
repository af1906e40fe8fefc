/*
 * Asks with a dialog whether to leave despite unsaved profile changes, and suspends run until the
 * user answers. onBack is called only for the positive button. All three callbacks feed one
 * continuation, so run resumes with true or false.
 */
package unnamed

import android.content.Context
import androidx.appcompat.app.AlertDialog
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import com.lorleto.prirelia.R

class RequestBackCoroutine(
    private val context: Context,
    private val onBack: () -> Unit,
) {
    suspend fun run() {
        val title = context.getString(R.string.font_version)
        val content = context.getString(R.string.settings_profile_unsaved)

        val ok = StringResources.resolveString(R.string.call_log_create_contact, content, context)
        val cancel = context.getString(R.string.image)
        val confirmed = suspendCoroutine { cont ->
            // The continuation is resumed once, by whichever callback comes first
            var resumed = false
            AlertDialog.Builder(context, R.style.DZHTheme_AlertDialog).apply {
                setTitle(title)
                setMessage(content)
                setPositiveButton(ok) { _, _ ->
                    if (!resumed) {
                        resumed = true
                        cont.resume(true)
                    }
                }
                setNegativeButton(cancel) { _, _ ->
                    if (!resumed) {
                        resumed = true
                        cont.resume(false)
                    }
                }
                // Closing by back press or an outside touch clicks no button, so this answers
                // false. A button click also dismisses the dialog, and the flag keeps that second
                // callback from resuming again, which would throw.
                setOnDismissListener {
                    if (!resumed) {
                        resumed = true
                        cont.resume(false)
                    }
                }
                show()
            }
        }
        if (confirmed) {
            onBack()
        }
    }
}
