/*
 * Opens a chat about one stored note. onCreate loads the note by the intent's id and finishes if
 * none is found. Otherwise it builds an AskChatViewModel that shares the audio view model's state
 * and asks the note's content as a question. Resume and pause toggle the note's active flag, and
 * resume also refreshes scheduled cards from the transcript.
 */
package com.lorleto.prirelia.common.ui.note.search

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.lorleto.prirelia.common.ui.ask.AskChatViewModel
import com.lorleto.prirelia.common.ui.ask.ScheduledTaskCardStore
import com.lorleto.prirelia.common.ui.ask.transcriptTexts
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import unnamed.AudioNoteViewModel
import unnamed.HiltBaseActivity
import unnamed.SearchChatScreen

class SearchChatActivity : HiltBaseActivity() {
    lateinit var askChatState: AskChatViewModel
    lateinit var cardStore: ScheduledTaskCardStore

    val viewModel by viewModels<AudioNoteViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val askChatNoteId = intent.getStringExtra("id")

        // Load the note for the given id; without one there is nothing to show.
        val note = if (askChatNoteId != null) {
            // Blocks the main thread until the IO lookup returns.
            runBlocking(Dispatchers.IO) {
                viewModel.repository.getNote(askChatNoteId, false)
            }
        } else {
            null
        }
        if (note == null) {
            // Returning before askChatState is set works because finishing inside onCreate skips
            // onResume and onPause, which both read it.
            finish()
            return
        }

        // Set before construction, since AskChatViewModel receives this same state holder.
        viewModel._pendingAction.value = note

        askChatState = AskChatViewModel(
            application,
            this,
            viewModel._pendingAction,
            viewModel.recorderHelper,
            viewModel.analytics,
            viewModel.repository,
            viewModel.prefs,
        )

        launch {
            askChatState.askQuestion(note.content)
        }

        setContent { SearchChatScreen(note, this) }
    }

    override fun onResume() {
        super.onResume()
        askChatState.updateNoteActiveState(true)
        cardStore.fetchSchedules(transcriptTexts(askChatState))
    }

    override fun onPause() {
        askChatState.updateNoteActiveState(false)
        super.onPause()
    }
}
