package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import com.lorleto.prirelia.common.ui.ask.AskActivity
import com.lorleto.prirelia.common.ui.ask.ScheduledTaskDetailActivity
import com.lorleto.prirelia.common.ui.ask.ScheduledTaskListViewModel

/**
 * The scheduled task list's screen (written from ScheduledTaskListActivity's call): the page
 * TaskListPage on the activity's view model, its tab, retry and load-more handed to the activity's
 * callbacks; a tapped task opens its detail in this flow, a suggested query is asked on the ask page.
 */
@Composable
fun ScheduledTaskListScreen(
    flowId: String,
    finishActivity: () -> Unit,
    task: (ScheduledTaskTabState) -> Unit,
    enableTask: (ScheduledTaskTabState) -> Unit,
    disableTask: (ScheduledTaskTabState) -> Unit,
) {
    val viewModel: ScheduledTaskListViewModel = viewModel()
    val state by viewModel.stateFlow.collectAsState()
    val context = LocalContext.current
    TaskListPage(
        state = state,
        onBack = finishActivity,
        onTabSelected = task,
        onRetry = enableTask,
        onLoadMore = disableTask,
        onTaskClick = { ScheduledTaskDetailActivity.ActivityLauncher.start(context, it.taskId, flowId) },
        onActionClick = { AskActivity.start(context) },
        onEntryClick = { entry -> AskActivity.start(context, initialQuery = entry.detail) },
    )
}
