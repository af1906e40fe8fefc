/*
 * Shows the add-media content of an active ask session by passing the view model and task type to
 * AskSessionLifecycle. A scheduled task also sets the scheduled flag and compact mode. Other tasks
 * get neither.
 */
package unnamed

import androidx.compose.runtime.Composable
import com.lorleto.prirelia.common.ui.ask.AskSessionLifecycle
import com.lorleto.prirelia.common.ui.ask.AskTaskType
import com.lorleto.prirelia.common.ui.ask.AskViewModel

@Composable
fun AskAddMediaContent(
  askState: ChatScreenState.ActiveSession,
  askViewModel: AskViewModel,
  onClose: () -> Unit
) {
  val isScheduledTask = askState.taskType == AskTaskType.ScheduledTask
  val taskType = askState.taskType
  val padding = attachmentPadding()
  AskSessionLifecycle(
    askViewModel,
    true,
    taskType,
    isScheduledTask = isScheduledTask,
    onClose = onClose,
    padding = padding,
    compactMode = isScheduledTask
  )
}
