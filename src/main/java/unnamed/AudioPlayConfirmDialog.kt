/*
 * Suspends the caller until the mobile-network playback dialog is answered. It resumes with true
 * for the positive button, and with false for the negative button or any other dismissal.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import com.lorleto.prirelia.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

internal class AudioPlayConfirmDialog(
    private val context: Context,
) {
    public suspend fun confirm(): Boolean = suspendCoroutine { continuation ->
        // Guards against resuming more than once (button click followed by dismiss).
        var completed = false
        val msg = context.getString(R.string.audio_play_mobile_network_message)
        // Builds the body from the detail resource, passing the title text along with it.
        val message = StringResources.resolveString(R.string.audio_play_mobile_network_detail, msg, context)

        val positiveText = context.getString(R.string.audio_play_mobile_network_continue)
        // The cancel label is resolved the same way, with the continue label passed in.
        val negativeText = StringResources.resolveString(R.string.audio_play_mobile_network_cancel, positiveText, context)

        val dialog = MaterialAlertDialogBuilder(context, R.style.PrireLia_AlertDialog).setTitle(msg)
        // Message and dismiss listener are written into the builder's params before show, so they
        // apply to the dialog it creates.
        dialog.params.message = message
        dialog.setPositiveButton(positiveText) { _, _ ->
            if (!completed) {
                completed = true
                continuation.resume(true)
            }
        }
        dialog.setNegativeButton(negativeText) { _, _ ->
            if (!completed) {
                completed = true
                continuation.resume(false)
            }
        }
        // Back press or an outside touch lands here and resolves as false. After a button click
        // the flag is already set, so this does nothing.
        dialog.params.onDismissListener = DialogInterface.OnDismissListener {
            if (!completed) {
                completed = true
                continuation.resume(false)
            }
        }
        dialog.show()
    }
}
