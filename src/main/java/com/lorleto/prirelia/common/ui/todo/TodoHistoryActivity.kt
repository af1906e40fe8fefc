package com.lorleto.prirelia.common.ui.todo

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.HistoryBaseActivity
import unnamed.TodoHistoryViewModel

@AndroidEntryPoint
class TodoHistoryActivity : HistoryBaseActivity() {

    val viewModel by viewModels<TodoHistoryViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        print(viewModel.hashCode())

        setContent { TodoHistoryContent(activity = this) }

        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.todoFlow.collect {
                viewModel.fetchList()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // completedIds is emptied on the main thread before the reload starts, so entries from
        // before the pause do not carry into the reloaded list.
        viewModel.completedIds.clear()
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.fetchList()
        }
    }
}
