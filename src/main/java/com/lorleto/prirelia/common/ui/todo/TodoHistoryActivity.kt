package com.lorleto.prirelia.common.ui.todo

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AgentSessionRepository
import unnamed.ComponentBase
import unnamed.HistoryBaseActivity
import unnamed.TodoHistoryViewModel

@AndroidEntryPoint
class TodoHistoryActivity : HistoryBaseActivity() {

    // Built from the component's stores as the DI's view model binding would, until it is back.
    val viewModel by viewModels<TodoHistoryViewModel> {
        viewModelFactory {
            initializer {
                val component = (application as GeneratedComponentManager<*>).generatedComponent() as ComponentBase
                val notes = component.getChatRepository()
                TodoHistoryViewModel(application, component.getTodoDao(), notes, AgentSessionRepository(application, notes))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Forces the lazy ViewModel to be created before the content is set.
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

        // Completed ids are dropped on each resume before the list is fetched again.
        viewModel.completedIds.clear()
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.fetchList()
        }
    }
}
