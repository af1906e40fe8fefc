/*
 * Hosts the card-history screen. It sets the Compose content and reloads the view model's list on
 * Dispatchers.IO each time userSettings emits and on every onResume.
 */
package com.lorleto.prirelia.common.ui.todo

import android.os.Bundle
import androidx.activity.viewModels
import androidx.activity.compose.setContent
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.CardHistoryBaseActivity
import unnamed.TodoCardHistoryViewModel

@AndroidEntryPoint
class TodoCardHistoryActivity : CardHistoryBaseActivity() {

    val viewModel by viewModels<TodoCardHistoryViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        print(viewModel.hashCode())

        setContent { TodoCardHistoryContent(activity = this) }

        // The collector lives until the activity is destroyed, so a settings change reloads the
        // list even while the screen is in the background.
        lifecycleScope.launch(Dispatchers.IO) {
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
