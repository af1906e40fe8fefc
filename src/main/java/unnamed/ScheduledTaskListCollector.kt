/*
 * Writes each emitted task list into the view model's state by copying the current state with only
 * tasks replaced.
 */
package unnamed

import com.lorleto.prirelia.common.ui.ask.ScheduledTaskListViewModel
import kotlinx.coroutines.flow.FlowCollector

class ScheduledTaskListCollector(
    private val viewModel: ScheduledTaskListViewModel,
) : FlowCollector<List<ScheduledTask>> {
    override suspend fun emit(value: List<ScheduledTask>) {
        viewModel.state.value = viewModel.state.value.copy(
            tasks = value,
        )
    }
}
