package com.lorleto.prirelia.common.ui.note.detail

import android.app.Application
import com.lorleto.prirelia.common.ui.ask.AskViewModel2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext

/**
 * ViewModel that handles the business logic for note detail.
 */
class NoteDetailViewModel(
    private val application: Application,
    private val noteRepository: NoteRepository,
    private val tagRepository: NoteRepository2,
    private val attachmentRepository: ContactRepository,
    private val askRepository: TranscriptionUpdater,
    agentSkillRepository: AgentSkillRepository,
    private val analyticsTracker: AgentSessionRepository,
    accountManager: AccountManager,
    private val userRepository: UserRepository,
    private val syncManager: SyncManager
) : BaseViewModel(application) {

    /**
     * Lateinit, so reading it before assignment throws UninitializedPropertyAccessException; the
     * methods that take a noteId parameter shadow it instead.
     */
    lateinit var noteId: String

    var title: String? = null
    var content: String? = null
    var folderName: String? = null
    var isDirty = false
    lateinit var mediaSelector: MediaSelector

    val isSyncing = MutableStateFlow(false)
    val isEditing = MutableStateFlow(false)
    val jobManager = RequestRunner()
    val memoState = MutableStateFlow<Memo?>(null)
    val loadingState = MutableStateFlow(LoadingState.Loading)
    val extraState = MutableStateFlow(0)
    val noteRepoUpdates = noteRepository.changes
    val noteRepoChanges = noteRepository.updates

    /**
     * Receives the same memoState instance, so notes loaded by requestNoteById are visible to the
     * ask logic without copying.
     */
    val askViewModel = AskViewModel2(
        application,
        CoroutineScopeHolder.create(),
        memoState,
        analyticsTracker,
        agentSkillRepository,
        noteRepository,
        tagRepository,
        accountManager
    )

    val isProcessing = MutableStateFlow(false)

    init {
        MutableStateFlow(false)
    }

    val todoDialogKey = TokenStore("TODO_MANAGER_INTRO_DIALOG_ALREADY_SHOW")
    val todoShownFlag = MutableStateFlow(false)

    init {
        MutableSharedFlow<Unit>()
        MutableStateFlow(false)
    }

    val todoInfoDialogState = MutableStateFlow(false)

    init {
        MutableStateFlow<Any?>(null)
    }

    val scheduleDateController = ScheduleDateController()

    val eventFlow = EventFlow()
    val translationController = TranslationRequestState()
    val translationStateHolder = PolicyHolder()
    val visibilityHelper = TranslationVisibilityHelper()
    val translationTracker = TranslationUploadTracker()

    val modeState = ModeState()
    val searchState = SearchQueryState()

    val clearChatDialogController = ClearChatDialogController()
    val noteController = NoteController(noteRepository)
    val appContextHolder = AppContextHolder(application)

    val clearAskDialogKey = TokenStore("clear_chat_info_dialog")

    suspend fun addMemo(text: String, extra: String): Any? {
        return noteRepository.addMemo(noteId, null, null, text, extra, parentId = null)
    }

    suspend fun updateMemos(items: List<String>) {
        noteRepository.updateMemos(noteId, "", items)
    }

    /**
     * The parameter is matched against memo ids. A conversation memo is rejected while the note
     * reports an after-memo split without an after-memo hide.
     */
    fun hasExistingTodo(noteId: String): Boolean {
        val todoMap = memoState.value ?: return false
        if (!todoMap.hasTodo()) return false
        val memos = todoMap.memos ?: return false
        val memo = memos.firstOrNull { it.id == noteId } ?: return false
        if (memo.isConversation() && todoMap.hasAfterMemoSplit() && !todoMap.hasAfterMemoHide()) return false
        return true
    }

    /**
     * Returns true only when a stored transcription exists for the id and its status equals
     * PROCESSING; a missing transcription yields false.
     */
    suspend fun sendMessage(noteId: String): Boolean {
        val isProcessing = askRepository.dao.getTranscription(noteId)
            ?: return false
        return isProcessing.status == ResultStatus.PROCESSING.value
    }

    /**
     * Shows the clear-chat info dialog once per user before running [action].
     */
    suspend fun checkClearChatInfoDialog(action: ClearChatAction) {
        // With no stored login id the flag is read and written under an empty user key.
        val userId = loginHelper(application).loadId() ?: ""
        // Only an explicit true counts as shown; a null or absent value leads to the dialog.
        val alreadyShown = clearAskDialogKey.read(application, userId).firstOrNull() == true
        if (alreadyShown) {
            action.invoke()
            return
        }
        // The flag is written before the dialog is shown, so later calls skip it; the action runs
        // in both branches.
        clearAskDialogKey.write(application, userId, true)
        clearChatDialogController.show()
        action.invoke()
    }

    /**
     * Returns null without syncing when no user is logged in; otherwise the tag is pushed with
     * both force flags set.
     */
    suspend fun createNote(folderName: String): Tag? {
        val uid = LoginHelper.getInstance(application).loadId() ?: return null
        val tag = Tag(userId = uid, name = folderName, icon = "\ud83d\udcc1", folderId = 1)
        tagRepository.syncNotes(listOf(tag), forceRefresh = true, force = true)
        return tag
    }

    suspend fun checkAndSync(noteId: String): Boolean {
        val modified = hasExistingTodo(noteId)
        if (!modified) return false
        // The transcription lookup only runs after the cheap in-memory check passes, and a
        // processing result triggers a reload of the note.
        val result = withContext(Dispatchers.IO) { sendMessage(noteId) }
        if (result) {
            requestNoteById()
        }
        return result
    }

    suspend fun completeNote(noteId: String): Any? {
        val todoMap = memoState.value ?: return null
        val memos = todoMap.memos ?: return null
        val memo = memos.firstOrNull { it.id == noteId }
            ?: return null
        // The memo is completed only while its transcription is processing; every other case
        // returns null.
        if (!sendMessage(noteId)) return null

        return noteRepository.completeMemo(todoMap, memo)
    }

    fun isLimitedTodo(): Boolean {
        val todoMap = memoState.value ?: return false
        val memos = todoMap.memos ?: return false
        // Only the last memo is inspected: a list whose final memo has state 1 returns true,
        // whatever earlier memos hold.
        val memo = memos.lastOrNull()
            ?: return false

        return memo.state == 1
    }

    suspend fun showTodoIntro(skill: AgentSkill) {
        if (skill.type == AgentSkillType.TODO) {
            val userId = loginHelper(application).loadId() ?: ""
            val alreadyShown = todoDialogKey.read(application, userId).firstOrNull()
            if (alreadyShown != true) {
                todoInfoDialogState.value = true
                todoDialogKey.write(application, userId, true)
            }
        }
        // This reset and the send happen for every skill, with an empty message and no
        // attachments.
        isProcessing.value = false
        askViewModel.send(application, "", skill, emptyList())
    }

    suspend fun clearChat() {
        withContext(Dispatchers.IO) { noteRepository.clearAskHistory(noteId) }
        askViewModel.clearMessages()
    }

    suspend fun syncTags() {
        val state = askViewModel.suggestedQueryState
        // Once loaded or while loading, the call returns immediately, so suggested queries are
        // fetched at most once per state object.
        if (state.isLoaded.value || state.isLoading.value) return

        val todoMap = memoState.value ?: return
        val noteId = todoMap.id ?: return
        if (noteId.isBlank()) return

        state.isLoading.value = true

        try {
            val queryItems = withContext(Dispatchers.IO) { askRepository.suggestedQueries(noteId) }

            // Structured items with non-blank text win; if none remain, plain query strings are
            // wrapped instead, so queries [a, blank] with no items give one item a.
            val items = (queryItems?.queryItems ?: emptyList()).filter { it.query.isNotBlank() }
            state.queries.value = items.ifEmpty {
                (queryItems?.queries ?: emptyList()).filter { it.isNotBlank() }
                    .map { query ->
                        AgentSuggestedQueryItem(query = query)
                    }
            }
        } finally {
            // Set in finally, so a thrown fetch still marks the state loaded and is not retried.
            state.isLoaded.value = true
            state.isLoading.value = false
        }
    }

    suspend fun requestNoteById() {
        val note = noteRepository.findNoteById(noteId, false)
        AppLogger.d("noteDetail test requestNoteById --> ${note?.todoList?.size}", "OnPrireLia")
        memoState.value = note
        // A missing note sets NotFound rather than leaving the Loading state.
        loadingState.value = if (note == null) LoadingState.NotFound else LoadingState.Ready
    }

    suspend fun removeNote(
        transcriptionIdOrLocalId: String,
        fileId: String,
        tag: ContactData?,
        taskId: Long?
    ): Boolean {
        val memo = memoState.value?.memos?.firstOrNull { it.id == transcriptionIdOrLocalId }
        if (memo == null) {
            // An unknown memo id still reports REMOVED for the upload task when a task id is
            // given.
            if (taskId != null) {
                UploadNotifier.notify(application, transcriptionIdOrLocalId, taskId, UploadStatus.REMOVED, null)
            }
            return false
        }
        val status = noteRepository.uploadNote(memo, fileId, tag, taskId = taskId)
        if (status == UploadStatus.FILE_UNAVAILABLE) {
            // The toast appears only when no memo record exists for the id.
            if (noteRepository.findRecord("memo", memo.id) == null) {
                ToastUtils.show(application, ResourceUtils.getString(application, 2132017822))
            }
        }
        // Every status except UPLOAD_FAILED is treated as success, including FILE_UNAVAILABLE.
        return status != UploadStatus.UPLOAD_FAILED
    }

    suspend fun updateNoteDetail(noteId: String) {
        val todoMap = memoState.value ?: return
        // The edit time is set from the parameter, not from the noteId property.
        todoMap.setEditTime(noteId)
        noteRepository.updateNote(todoMap)
    }

    suspend fun pushNote(force: Boolean) {
        val userName = LoginHelper.getInstance(application).loadId()
        if (userName.isNullOrEmpty()) return
        // Only the current noteId is pushed, and nothing happens without a stored login id.
        noteRepository.pushNotes(userName, setOf(noteId), force)
    }

}
