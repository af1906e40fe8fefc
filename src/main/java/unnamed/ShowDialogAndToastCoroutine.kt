/*
 * Shows the dialog while checking for a transcription result and refreshing markers, then
 * dismisses the dialog in the finally block.
 */
package unnamed

import android.content.Context
import com.lorleto.prirelia.R
import androidx.appcompat.app.AlertDialog

class ShowDialogAndToastCoroutine(
    private val dialog: AlertDialog,
    private val viewModel: NoteLinkDetailViewModel,
    private val context: Context,
) {
    suspend fun run() {
        try {
            dialog.show()
            val runTrans = viewModel.hasTranscriptionResult()
            viewModel.linkModel?.refreshMarkers()
            // The completion toast appears only when a result exists; any exception is printed,
            // not rethrown.
            if (runTrans) {
                val message = context.getString(R.string.transcription_completed_tip)
                ToastUtils.showCustomToast(context, message)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            dialog.dismiss()
        }
    }
}
