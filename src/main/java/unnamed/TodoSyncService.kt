package unnamed

import android.util.Log

abstract class TodoSyncService {

    abstract suspend fun fetchMessages(sessionId: String, userId: String, limit: Int): Any
    abstract suspend fun sendMessage(sessionId: String, message: String): Any
    abstract suspend fun loadDraft(sessionId: String): Any
    abstract suspend fun fetchHeader(sessionId: String): Any
    abstract suspend fun loadChat(sessionId: String, message: String, tag: String): Any
    /**
     * Returns null when no record is stored; every sync method below treats null as a new session.
     */
    abstract suspend fun fetchSession(sessionId: String, userId: String): AgentSessionRecord?
    abstract suspend fun saveSession(session: AgentSessionRecord)
    abstract fun getSession(uid: String): RoomFlowCollector


    // ==================== Agent session sync ====================

    /**
     * Clears the unread-done flag of a stored session. Returns false if the session
     * does not exist or the flag was not set.
     */
    open suspend fun clearUnreadDone(sessionId: String, uid: String): Boolean {
        val session = fetchSession(sessionId, uid) ?: return false
        // Returning before saveSession means true always means a write happened; a repeat call
        // returns false without writing.
        if (!session.hasUnreadDone) return false
        saveSession(session.copy(hasUnreadDone = false))
        return true
    }

    /**
     * Sets the unread-done flag of a stored session. Returns false if the session
     * does not exist or the flag was already set.
     */
    open suspend fun markUnreadDone(sessionId: String, uid: String): Boolean {
        val session = fetchSession(sessionId, uid) ?: return false
        if (session.hasUnreadDone) return false
        saveSession(session.copy(hasUnreadDone = true))
        return true
    }

    /**
     * Merges an incoming session record into the stored one and saves the result.
     */
    open suspend fun applyUpdate(record: AgentSessionRecord) {
        if (!SyncEligibility.isEligible(record.channel)) return
        val existing = fetchSession(record.id, record.uid)
        // A stored record whose channel is not eligible is never overwritten, even when the
        // incoming one is eligible. Unlike countUpdates and mergeTodoSession, this path does not
        // check isDeleted or staleness.
        if (existing != null && !SyncEligibility.isEligible(existing.channel)) return

        val merged = RecordMerger.merge(existing, record)
        saveSession(merged)
    }

    /**
     * Applies [applyUpdate] to each record in order.
     */
    open suspend fun updateSessions(sessions: ArrayList<AgentSessionRecord>) {
        // Records are handled one by one, so an exception from one record stops the loop and later
        // records are not applied.
        for (record in sessions) applyUpdate(record)
    }


    /**
     * Returns true only when the session was saved and messages inserted. Every false return
     * happens before anything is written.
     */
    open suspend fun mergeTodoSession(
        incomingSession: AgentSessionRecord,
        incomingMessages: List<ChatMessage>,
        chatLocal: ChatDao,
        noteLocal: NoteDaoBase

    ): Boolean {
        if (!SyncEligibility.isEligible(incomingSession.channel)) return false

        val existingSession = fetchSession(incomingSession.id, incomingSession.uid)

        if (existingSession != null && !SyncEligibility.isEligible(existingSession.channel)) return false

        // A deleted stored session blocks the update unless RecordMerger.isStale(existing,
        // incoming) holds.
        if (existingSession != null && existingSession.isDeleted && !RecordMerger.isStale(existingSession,incomingSession)) return false


        // Only a strictly newer stored version wins. With stored 5 and incoming 5, the merge goes
        // ahead and overwrites.
        if (existingSession != null && existingSession.version > incomingSession.version) return false


        val localChats = chatLocal.selectListByParent(incomingSession.id)

        // Note id lookup order is the incoming session, then the stored one, then a note whose id
        // equals the session id.
        val resolvedNoteId = incomingSession.noteId
            ?: existingSession?.noteId
            ?: noteLocal.selectByIdSuspend(incomingSession.id)?.id

        // A blank id counts as missing here. For example, incoming noteId " " with no candidates
        // falls through to the last branch and is kept as " ".
        val preservedNoteId = resolvedNoteId?.takeIf { it.isNotBlank() }
            ?: SyncEligibility.candidateNoteIds(incomingSession.id, localChats.map { it.noteId }).firstOrNull()
            ?: resolvedNoteId

        // For an existing session, the stored record keeps pin, unread flag, last active time and
        // last reply. A state of 0 means unset, so the stored state is used. deleteTime is cleared
        // when the stored record is deleted, while isDeleted comes from the incoming record.
        val mergedSession = if (existingSession != null) {
            incomingSession.copy(
                channel = existingSession.channel.ifEmpty { incomingSession.channel },
                noteId = preservedNoteId,
                lastActiveTime = existingSession.lastActiveTime ?: incomingSession.lastActiveTime,
                lastAssistantReply = existingSession.lastAssistantReply ?: incomingSession.lastAssistantReply,
                state = if (incomingSession.state != 0) incomingSession.state else existingSession.state,
                deleteTime = if (existingSession.isDeleted) null else existingSession.deleteTime,
                isPinned = existingSession.isPinned,
                hasUnreadDone = existingSession.hasUnreadDone,
                localMessagesSynced = true,
                localSyncTime = System.currentTimeMillis()
            )
        } else {
            incomingSession.copy(
                noteId = preservedNoteId,
                localMessagesSynced = true,
                localSyncTime = System.currentTimeMillis()
            )
        }

        // An empty string becomes null, but a blank one such as " " is kept.
        val validNoteId = mergedSession.noteId?.takeIf { it.isNotEmpty() }
        // Maps each local message id to its note id. If ids repeat, the last entry wins.
        val localNoteLookup = localChats
            .filter { !it.noteId.isNullOrEmpty() }
            .associate { it.id to it.noteId!! }

        // Fill missing note ids from the local copy of the message, else from the session
        var preserved = 0
        incomingMessages.forEach { msg ->

            if (msg.noteId.isNullOrEmpty()) {
                // Mutates the incoming message in place. A message with no local note id and no
                // session note id is left unchanged and not counted.
                val noteId = localNoteLookup[msg.id] ?: validNoteId ?: return@forEach
                msg.noteId = noteId
                preserved++
            }
        }

        Log.i(
            "TodoSyncTrace",
            "agent-detail session=${incomingSession.id}, existingChats=${localChats.size}, existingLinked=${localChats.count{ !it.noteId.isNullOrEmpty() }}, incomingChats=${incomingMessages.size}, preserved=$preserved, sessionNote=${mergedSession.noteId}"
        )

        // associateBy keeps the last message when ids repeat.
        val incomingById = incomingMessages.associateBy { it.id }

        incomingMessages.forEach { msg ->
            val hasTodoCard = TodoCards.hasTodoActionCard(msg.todoList)
            // A literal "[]" is treated as an empty list.
            val hasToolDisplays = !msg.toolDisplays.isNullOrBlank() && msg.toolDisplays != "[]"
            if (hasTodoCard || hasToolDisplays) {
                val hasAttachments = !msg.agentAttachments.isNullOrBlank() && msg.agentAttachments != "[]"
                Log.i(
                    "TodoCardTrace",
                    "stage=detail session=${incomingSession.id} message=${msg.id} run=${msg.runId} " +
                        "todoHeader=$hasTodoCard hasToolDisplays=$hasToolDisplays hasAttachments=$hasAttachments"
                )
            }
        }

        localChats.forEach { local ->
            if (!TodoCards.hasTodoActionCard(local.todoList)) return@forEach
            val incoming = incomingById[local.id]
            val incomingTodoCard = incoming != null
            val incomingHasTodoCard = incoming?.let { TodoCards.hasTodoActionCard(it.todoList) } == true
            val contentChanged = incoming != null && local.todoList != incoming.todoList
            Log.i(
                "TodoCardTrace",
                "stage=detail_replace session=${incomingSession.id} message=${local.id} run=${local.runId} " +
                    "incoming=$incomingTodoCard incomingTodoHeader=$incomingHasTodoCard contentChanged=$contentChanged"
            )
        }

        // The session is saved before updateTitle and insertAll. An empty message list skips the
        // insert only.
        saveSession(mergedSession)
        chatLocal.updateTitle(incomingSession.id)
        if (incomingMessages.isNotEmpty()) {
            chatLocal.insertAll(incomingMessages)
        }
        return true
    }

    // ==================== Todo sync ====================


    /**
     * Marks the session of a parent as deleted and returns the todos of this user
     * that belong to the parent's local chats.
     */
    open suspend fun syncTodos(
        parentId: String,
        uid: String,
        chatDao: ChatDao,
        todoDao: TodoDao2
    ): List<TodoRecord> {
        val existingSession = fetchSession(parentId, uid)
        // The DAO is called only when the parent has local chats; otherwise the result is an empty
        // list.
        val localChats = chatDao.selectListByParent(parentId)
        val ids = localChats.map { it.id }.toCollection(java.util.ArrayList())
        val remote = if (ids.isNotEmpty()) {
            todoDao.insertTodos(uid, ids).filter { it.uid == uid && it.chatId in ids.filter { id -> id.isNotBlank() }.toSet() }
        } else emptyList()

        // If nothing is stored, a new record with default fields is created and saved already
        // deleted.
        val session = existingSession ?: AgentSessionRecord(id = parentId, uid = uid)
        val now = System.currentTimeMillis()
        val mergedSession = session.copy(
            isDeleted = true,
            deleteTime = now
        )

        saveSession(mergedSession)
        chatDao.updateTitle(parentId)
        return remote
    }

    // ==================== Session merge logic ====================

    open suspend fun countUpdates(list: List<AgentSessionRecord>):Int {
        // Counts only the records whose merge result differs from the stored record under equals.
        // A record with nothing stored always counts, because the merge result is compared against
        // null.
        var count = 0
        list.forEach { rec->
            if (!SyncEligibility.isEligible(rec.channel)) return@forEach
            val existing=fetchSession(rec.id, rec.uid)


            if (existing != null && !SyncEligibility.isEligible(existing.channel)) return@forEach
            // A deleted stored record is skipped unless RecordMerger.isStale(existing, rec) holds,
            // as in mergeTodoSession.
            if (existing != null && existing.isDeleted   && !RecordMerger.isStale(existing, rec)) return@forEach

            val merged = RecordMerger.merge(existing, rec)
            // Skipping unchanged records avoids needless writes and keeps the count to real
            // changes only.
            if (existing!=merged){
                saveSession(merged)
                count+=1
            }
        }
        return count
    }

}
