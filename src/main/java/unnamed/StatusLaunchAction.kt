/*
 * Action that starts a translation coroutine for an attachment unless its status string is in
 * progress, failed or paused.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class StatusLaunchAction(val status: String, val scope: CoroutineScope, val dataSource: TranslationRequestState, val context: Context, val settings: AudioSectionController) : Function0<Unit> {

     override fun invoke() {
          val inProgress = status == TaskStatus.IN_PROGRESS.value
          val failed = status == TaskStatus.FAILED.value
          val paused = status == TaskStatus.PAUSED.value

          // Any other status, including unknown strings, launches TranslateAttachmentContinuation
          // in scope. The three named states do nothing.
          if (!inProgress && !failed && !paused) {
               scope.launch(block = TranslateAttachmentContinuation(dataSource, context, settings, null))
          }
     }
}
