/*
 * Shows the assistant chat screen, bound to the ask view model held by the activity's view model.
 * While the activity exists, every change emitted by the repository makes it read the current note
 * again into the shared state. Each resume marks the note active and fetches scheduled-task cards
 * from the chat transcript; each pause marks the note inactive.
 */
package com.lorleto.prirelia.common.ui.main.assistant

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.lorleto.prirelia.common.ui.ask.ScheduledTaskCardStore
import com.lorleto.prirelia.common.ui.ask.transcriptTexts
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.AskViewModelProvider
import unnamed.AssistantChatBaseActivity
import unnamed.AssistantChatContent

class AssistantChatActivity : AssistantChatBaseActivity() {
    val viewModel: AskViewModelProvider by viewModels()

    @Inject
    lateinit var cardStore: ScheduledTaskCardStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ask view model is read once here and the same instance is handed to the composed
        // content.
        val askVm = viewModel.askViewModel

        lifecycleScope.launch {
            // The collection runs in the lifecycle scope, so it stops when the activity is
            // destroyed.
            viewModel.repository.collect {
                // The notes changed: the note the chat is about, if any, is read again.
                val currentNoteId = viewModel.state.value?.id
                // When the state holds no note, nothing is read.
                if (currentNoteId != null) viewModel.state.value = viewModel.noteRepository.getNote(currentNoteId, false)
            }
        }

        setScreenContent {
            AssistantChatContent(activity = this@AssistantChatActivity, vm = askVm)
        }
    }

    override fun onResume() {
        super.onResume()
        // The note is active only between this call and the matching one in onPause.
        viewModel.askViewModel.updateNoteActiveState(true)
        // Runs on every resume, so the cards follow the transcript as it stands at that moment.
        cardStore.fetchSchedules(transcriptTexts(viewModel.askViewModel))
    }

    override fun onPause() {
        viewModel.askViewModel.updateNoteActiveState(false)
        super.onPause()
    }
}
