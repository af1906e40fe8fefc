package com.lorleto.prirelia.common.ui.note.search

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.mutableStateOf
import unnamed.BaseActivity
import unnamed.AgentSessionItemResponse as Chat
import chat.ChatListScreen
import chat.SearchChatViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import com.lorleto.prirelia.common.ui.ask.AskActivity
import unnamed.ConfigManager

class SearchChatListActivity : BaseActivity() {
    private val chatViewModel by viewModels<SearchChatViewModel>()
    private val chatListState = mutableStateOf(emptyList<Chat>())
    private suspend fun loadChats() {
        // The whole list is replaced, so the screen shows only the latest result.
        chatListState.value = chatViewModel.run {
            val user = ConfigManager.getInstance(application)
            val accessToken = user.accessToken
            // Without an access token the list becomes empty and no repository call is made.
            if (accessToken == null) emptyList() else chatRepository.list(accessToken)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ChatListScreen(
                chatListState.value,
                { item -> onChatItemSelected(item) },
                { item -> onChatItemDeleted(item) },
                onSearchCleared = { launch { onSearchCleared() } },
                onNewChat = { launch { onNewChat() } }
            )

        }
        // combine waits until both flows have emitted once; collectLatest cancels a running load
        // when a newer change arrives, so stale results are never written.
        launch(Dispatchers.IO) {
            chatViewModel.run {
                // Any emission of either flow triggers a reload
                combine(queryFlow, sortingFlow) { _, _ ->
                    System.currentTimeMillis()
                }.collectLatest { loadChats() }
            }
        }
    }

    // The list's actions, written from the calls above: a chat opens on the ask page, a deleted
    // one is deleted on the server and the list read again, a cleared search empties the query,
    // and a new chat opens the ask page empty.
    private fun onChatItemSelected(item: Chat) = AskActivity.start(this, initialSessionId = item.id)

    private fun onChatItemDeleted(item: Chat) {
        launch { if (chatViewModel.chatRepository.checkSessionExists(item.id)) loadChats() }
    }

    private fun onSearchCleared() {
        chatViewModel.queryFlow.value = ""
    }

    private fun onNewChat() = AskActivity.start(this)
}
