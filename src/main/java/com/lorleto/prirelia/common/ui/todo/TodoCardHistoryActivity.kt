package com.lorleto.prirelia.common.ui.todo

import android.os.Bundle
import androidx.activity.viewModels
import androidx.activity.compose.setContent
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AgentSessionRepository
import unnamed.CardHistoryBaseActivity
import unnamed.ComponentBase
import unnamed.TodoCardHistoryViewModel

@AndroidEntryPoint
class TodoCardHistoryActivity : CardHistoryBaseActivity() {

    // Built from the component's stores as the DI's view model binding (71) would, until it is back.
    val viewModel by viewModels<TodoCardHistoryViewModel> {
        viewModelFactory {
            initializer {
                val component = (application as GeneratedComponentManager<*>).generatedComponent() as ComponentBase
                val notes = component.getChatRepository()
                TodoCardHistoryViewModel(application, component.getTodoDao(), notes, AgentSessionRepository(application, notes))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading viewModel creates the lazy ViewModel before the content uses it.
        print(viewModel.hashCode())

        setContent { TodoCardHistoryContent(activity = this) }

        lifecycleScope.launch(Dispatchers.IO) {
            // Each settings emission refetches the list; onResume also refetches on return.
            viewModel.userSettings.collect {
                viewModel.fetchList()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.fetchList()
        }
    }
}
