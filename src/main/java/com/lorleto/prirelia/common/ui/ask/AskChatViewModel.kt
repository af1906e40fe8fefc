package com.lorleto.prirelia.common.ui.ask

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import unnamed.NoteRepository
import unnamed.AccountManager
import unnamed.AgentSessionRepository
import unnamed.AgentSkillRepository
import unnamed.PagerViewModel
import unnamed.RecorderHelper
import unnamed.AppComponent
import unnamed.BaseApplication
import unnamed.ChatRole
import unnamed.NoteRepository2
import unnamed.SuggestionItem

/** The ask page's view model: it keeps the page's chat (AskChatState) across configuration changes. */
class AskChatViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The chat search's form (SearchChatActivity makes it itself, for its note): its scope, the
     * note's state, recorder, message menu and stores are handed in; the chat is this one's.
     */
    constructor(
        application: Application,
        scope: CoroutineScope,
        state: MutableState<Any?>,
        recorderHelper: RecorderHelper,
        analytics: PagerViewModel,
        repository: NoteRepository2,
        prefs: NoteRepository,
    ) : this(application)

    /**
     * The full form (Hilt's binding 7 makes it for the ask page and the main screen's chat page, the
     * assistant chat's AskViewModelProvider for that chat): the sessions are read through
     * [sessionRepository]; it reads none of the other stores.
     */
    constructor(
        application: Application,
        backgroundScope: CoroutineScope,
        voiceChatViewModel: MutableState<Any?>,
        sessionRepository: AgentSessionRepository,
        skills: AgentSkillRepository,
        notes: NoteRepository2,
        localNotes: NoteRepository,
        accountManager: AccountManager,
        chatRoundsLimit: Int,
    ) : this(application) {
        chatState.sessionRepository = sessionRepository
    }

    val chatState = AskChatState(application)

    /** The app component's note store (the likes list reads a note and its likes through it). */
    val repository: NoteRepository2 by lazy {
        ((application as BaseApplication).generatedComponent() as AppComponent).getChatRepository()
    }

    /** The note whose chat this is (the likes list sets it from its "noteId"). */
    @JvmField
    var currentSessionId: String = ""

    /** Asks the question in the chat shown (the chat search asks its note's content first). */
    fun askQuestion(question: String) = chatState.send(question)

    /** A suggested question picked: the page shows it as the selected one. */
    fun setSelectedQuestion(item: SuggestionItem) {
        chatState.selectedItem.value = item
    }

    /** The chat's screen came to the front (true) or left it (false), as the ask page's own resume and pause do. */
    fun updateNoteActiveState(active: Boolean) = chatState.setVisible(active)

    /** A question whose answer was cut off while the page was away, asked again on return. */
    private var pendingRetry: String? = null

    /** Shows the topic's chat: the topic becomes the current one of the page. */
    suspend fun selectTopic(topicId: String) {
        val topics = chatState.topics
        if (topicId !in topics) topics.add(topicId)
        chatState.setTopicIndex(topics.indexOf(topicId))
    }

    /** Reads the shown session again, so answers finished elsewhere appear. */
    fun refreshSession() {
        if (chatState.isBusy) return
        val sessionId = chatState.lastSessionId.value ?: return
        viewModelScope.launch { chatState.loadSession(sessionId, isInitial = false) }
    }

    /** A scheduled-task entry starts from an empty chat. */
    fun resetRequest() {
        chatState.clear()
    }

    suspend fun consumePendingRetry() {
        val question = pendingRetry ?: return
        pendingRetry = null
        chatState.send(question)
    }

    /** The page was left: the answer being streamed stops and is kept to be asked again. */
    fun clearSession() {
        if (chatState.isBusy) {
            pendingRetry = chatState.messages.lastOrNull { it.sender == ChatRole.USER.value }?.content
        }
        chatState.clear()
    }

    override fun onCleared() {
        chatState.cancel()
    }
}
