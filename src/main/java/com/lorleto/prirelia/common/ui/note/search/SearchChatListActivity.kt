package com.lorleto.prirelia.common.ui.note.search

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.mutableStateOf
import chat.BaseActivity
import chat.Chat
import chat.ChatListScreen
import chat.SearchChatViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import session.AppSession

class SearchChatListActivity : BaseActivity() {
    private val chatViewModel by viewModels<SearchChatViewModel>()
    private val chatListState = mutableStateOf(emptyList<Chat>())
    private suspend fun loadChats() {
        // The whole list is replaced, so the screen shows only the latest result.
        chatListState.value = chatViewModel.run {
            val user = AppSession.userStore.find(userId)
            val accessToken = user.accessToken()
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
}
