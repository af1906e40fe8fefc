/*
 * Feeds the scheduler cache flow into the view model's state and suspends until that flow
 * completes or is cancelled.
 */
package unnamed

import com.lorleto.prirelia.common.ui.ask.ScheduledTaskListViewModel

class ScheduledTaskListLoader(
    private val viewModel: ScheduledTaskListViewModel,
) {
    suspend fun load() {
        viewModel.scheduler.cache.flow.collect(ScheduledTaskListCollector(viewModel))
    }
}
