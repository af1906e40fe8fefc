/*
 * Asks the user to confirm through a suspending dialog and, only if confirmed, resets the
 * contact's analysis state and refreshes the audio section's markers on the IO dispatcher.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.lorleto.prirelia.R

class ConfirmSpeakerActionCoroutine(
    private val context: Context,
    private val audioSection: AudioSectionController,
    private val contact: ContactRecord,
) {
    suspend fun run(scope: CoroutineScope) {
        val title = context.getString(R.string.btn_cancel)
        val message = context.getString(R.string.myspeaker_no_speakers_message)
        val confirm = context.getString(R.string.btn_ok)
        val confirmed = DialogUtils.showSuspendConfirmDialog(context, null, title, message, confirm)
        if (confirmed) {
            // Launched into the caller's scope, so run returns without waiting; the reset finishes
            // before the refresh starts.
            scope.launch(Dispatchers.IO) {
                audioSection.loadMarkerText.resetAnalysisState(contact, true)
                audioSection.refreshMarkers()
            }
        }
    }
}
