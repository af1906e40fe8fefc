/*
 * Screen-level view model that owns one AskViewModel2 chat instance and routes note attachment,
 * topic refresh and schedule loading through it. Repository reads run on Dispatchers.IO, and their
 * results then feed the inner chat model or state flows. Scheduled task presence lives in
 * presenceState, and at most one query job runs at a time.
 */
package com.lorleto.prirelia.common.ui.ask

import android.app.Application
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AccountManager
import unnamed.AgentScheduleListResponse
import unnamed.AgentScheduleRepository
import unnamed.AgentSessionRepository
import unnamed.AgentSkillRepository
import unnamed.BaseViewModel
import unnamed.ContactRepository
import unnamed.Dispatchers2
import unnamed.NoteRepository
import unnamed.NoteRepository2
import unnamed.Result
import com.lorleto.prirelia.common.ui.ask.ScheduledTaskCardStore
import com.lorleto.prirelia.common.ui.ask.ScheduledTaskSuggestionsStore
import unnamed.UserRepository
import androidx.compose.runtime.mutableStateOf

class AskViewModel(
    application: Application,
    private val notes: NoteRepository2,
    private val localNotes: NoteRepository,
    contacts: ContactRepository,
    skills: AgentSkillRepository,
    private val scheduleRepository: AgentScheduleRepository,
    private val sessionRepository: AgentSessionRepository,
    accountManager: AccountManager,
    private val userRepository: UserRepository,
    private val cardStore: ScheduledTaskCardStore,
    private val suggestionsStore: ScheduledTaskSuggestionsStore,
) : BaseViewModel(application) {
    /**
     * Built once per AskViewModel with a 256-round limit. attachNote, refreshChatTopics and
     * loadSchedules all read or change this instance.
     */
    private val chatViewModel = AskViewModel2(
        application = application,
        backgroundScope = Dispatchers2.background(),
        voiceChatViewModel = mutableStateOf(null),
        sessionRepository = sessionRepository,
        skills = skills,
        notes = notes,
        localNotes = localNotes,
        accountManager = accountManager,
        chatRoundsLimit = 256,
    )

    val notesFlow = notes.records

    val suggestionsState = suggestionsStore.suggestions

    /** 是否存在定时任务；null 表示尚未查询。 */
    private val presenceState = MutableStateFlow<Boolean?>(null)
    private var presenceJob: Job? = null

    /** 按 id 读取笔记并作为附件加入；已有同 id 的笔记附件时不重复添加。 */
    suspend fun attachNote(noteId: String) {
        // A note id with no stored note ends the call silently, and nothing is attached.
        val note = withContext(Dispatchers.IO) { localNotes.getNote(noteId) } ?: return
        val attachments = chatViewModel.attachments
        // Matches by note id, so attaching the same note twice leaves a single attachment.
        if (attachments.any { it is AskAttachment.Note && it.noteRecord.id == note.id }) return
        attachments.add(AskAttachment.Note(note))
    }

    suspend fun refreshChatTopics() {
        // refreshTopics is called only after the notes refresh on IO has finished.
        withContext(Dispatchers.IO) { notes.refresh() }
        chatViewModel.refreshTopics()
    }

    // 将当前对话收集到的文本交给 cardStore。
    fun loadSchedules() {
        cardStore.fetchSchedules(collectTexts(chatViewModel))
    }

    /**
     * 查询是否存在定时任务，结果写入 presenceState；上一次查询仍在进行时直接返回。
     */
    fun refreshScheduledTaskPresence() {
        if (presenceJob?.isActive == true) return
        presenceJob = viewModelScope.launch {
            val hasTasks = try {
                val result = withContext(Dispatchers.IO) {
                    scheduleRepository.queryTasks(true, true, 1, null)
                }
                // A non-Success result, or data of another type, becomes null, and that counts as
                // no tasks.
                val data = (result as? Result.Success<*>)?.data as? AgentScheduleListResponse
                data?.tasks?.isNotEmpty() == true
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                false
            }
            // Because failures write false, presenceState stays null only until the first query
            // completes.
            presenceState.value = hasTasks
        }
    }

}
