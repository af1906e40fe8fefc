/*
 * Shows the scheduled task list for one flow id and closes once that flow is closed. The id comes
 * from the intent, or is generated and written back into it so later reads see the same id. The
 * activity checks the registry on create and on every resume, and a lifecycle coroutine finishes
 * it on each close event for that id.
 */
package com.lorleto.prirelia.common.ui.ask

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import java.util.UUID
import unnamed.CloseRequestsFlow
import unnamed.ScheduledTaskFlowRegistry
import unnamed.ScheduledTaskListBaseActivity
import unnamed.ScheduledTaskListScreen
import unnamed.StringFilteredFlow

class ScheduledTaskListActivity : ScheduledTaskListBaseActivity() {
    private val viewModel: ScheduledTaskListViewModel by viewModels()
    /**
     * Stays null when onCreate finishes early, and onResume passes it to isClosed as it is.
     */
    private var flowId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val resolvedFlowId = intent.getStringExtra("extra_scheduled_task_flow_id")
            ?: UUID.randomUUID().toString().also { intent.putExtra("extra_scheduled_task_flow_id", it) }

        if (ScheduledTaskFlowRegistry.isClosed(resolvedFlowId)) {
            finish()
            return
        }
        flowId = resolvedFlowId
        // Finish this screen once a close request for its flow arrives
        lifecycleScope.launch {
            // A generated UUID is never blank, so the empty flow is chosen only when the extra
            // itself is blank.
            val closeRequests: Flow<Unit> = if (resolvedFlowId.isNotBlank()) {
                CloseRequestsFlow(StringFilteredFlow(ScheduledTaskFlowRegistry.closeEvents, resolvedFlowId))
            } else {
                emptyFlow()
            }
            closeRequests.collect { finish() }
        }

        setComposeContent {
            ScheduledTaskListScreen(
                flowId = resolvedFlowId,
                finishActivity = ::finish,
                task = viewModel::selectStatus,
                enableTask = { id -> viewModel.loadPage(id, true) },
                disableTask = { id -> viewModel.loadPage(id, false) },
            )
        }
    }

    override fun onResume() {
        super.onResume()
        if (ScheduledTaskFlowRegistry.isClosed(flowId)) {
            finish()
            return
        }
        viewModel.reload()
    }
}
