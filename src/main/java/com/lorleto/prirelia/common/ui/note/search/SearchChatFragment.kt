/*
 * Shows a chat screen in Compose for the note held by the activity-scoped SearchViewModel.
 * onCreate either navigates back when no note is set or builds a ChatAdapter bound to a fresh
 * MainScope stored in chatScope. onDestroy cancels that scope. Content draws ChatContent only when
 * both the adapter and the note exist, and routes its back, clear, continue, message-menu and
 * history-fix callbacks to the adapter and the view model.
 */
package com.lorleto.prirelia.common.ui.note.search

import android.os.Bundle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

import java.util.Date

import chat.BaseComposeFragment
import chat.ChatAdapter
import chat.ChatContent
import chat.SearchViewModel
import util.formatDate

class SearchChatFragment : BaseComposeFragment() {
    private val viewModel by activityViewModels<SearchViewModel>()

    private var chatAdapter: ChatAdapter? = null

    private var chatScope: CoroutineScope? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val note = viewModel.note
        if (note == null) {
            // With no note the fragment pops back and chatAdapter stays null, so Content renders
            // nothing during the exit.
            findNavController().navigateUp()
        } else {
            chatAdapter = ChatAdapter(
                note,
                requireContext(),
                MainScope().also { chatScope = it },
                viewModel.chatRepository
            )
        }
    }

    override fun onDestroy() {
        // Cancelling stops any coroutines the adapter started in this scope, so they do not
        // outlive the fragment.
        chatScope?.cancel()
        chatScope = null
        super.onDestroy()
    }

    @Composable
    override fun Content() {
        val view = LocalView.current
        val note = viewModel.note

        if (chatAdapter != null && note != null) {
            val density = LocalDensity.current
            // remember computes the label once per composition entry. A note whose date() is null
            // shows the time of first composition instead.
            val date = remember {
                formatDate(
                    requireContext(),
                    note.date() ?: Date()
                )
            }

            ChatContent(
                chatAdapter!!,
                date,
                { findNavController().navigateUp() },
                { viewModel.clearChat() },
                { chatAdapter?.continueContent(requireContext(), note, requireView()) },
                { text: String, offsetY: Float ->
                    chatAdapter?.showMessageMenu(view, text, with(density) { offsetY.toDp() })
                },
                { viewModel.fixHistoryChat() }
            )
        }
    }
}
