package com.lorleto.prirelia.common.ui.main.assistant

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.lorleto.prirelia.common.ui.ask.ScheduledTaskCardStore
import com.lorleto.prirelia.common.ui.ask.collectTexts
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.AskViewModelProvider
import unnamed.BaseComposeActivity

class AssistantChatActivity : BaseComposeActivity() {
    private val viewModel: AskViewModelProvider by viewModels()

    @Inject
    lateinit var cardStore: ScheduledTaskCardStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val askVm = viewModel.askViewModel

        // Launched in lifecycleScope, so the collection is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            viewModel.repository.collect { record ->
                val currentNoteId = viewModel.state.value?.id
                if (currentNoteId != null && record?.id == currentNoteId) viewModel
            }
        }

        setScreenContent {
            AssistantChatContent(activity = this@AssistantChatActivity, vm = askVm)
        }
    }

    override fun onResume() {
        super.onResume()
        // Set in onResume and cleared in onPause, so the flag is true only while this screen is in
        // the foreground.
        viewModel.askViewModel.setNoTokenFlag(true)
        // Schedules are refetched on every resume from the texts currently held by the ask view
        // model.
        cardStore.fetchSchedules(viewModel.askViewModel.collectTexts())
    }

    override fun onPause() {
        // Reverses the flag set in onResume.
        viewModel.askViewModel.setNoTokenFlag(false)
        super.onPause()
    }
}
