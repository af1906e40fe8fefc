package unnamed

import androidx.compose.runtime.Composable

/**
 * The base of the scheduled task list (the first commit lacks it; Hilt's generated base of
 * ScheduledTaskListActivity, which injects no field): a Hilt activity like the card history's base
 * (its view model from Hilt's factory, binding 44), whose content is set from a composable.
 */
abstract class ScheduledTaskListBaseActivity : CardHistoryBaseActivity() {
    fun setComposeContent(content: @Composable () -> Unit) = setContentWrapper(content)
}
