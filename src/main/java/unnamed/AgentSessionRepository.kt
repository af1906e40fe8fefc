package unnamed

import android.app.Application
import com.lorleto.prirelia.common.data.db.AppDatabase
import java.util.Date
import java.util.concurrent.CancellationException
import timber.log.Timber
import unnamed.ChatConverter.toSessionDraft
import unnamed.ChatConverter.toSessionEntity

class AgentSessionRepository
    constructor(
        private val application: Application,
        private val sessionStore: NoteRepository2,
    ) {
        // Resolved through getInstance on every access, not held in a field.
        private val session: AppDatabase
            get() = AppDatabase.getInstance(application)

        val agentDao: TodoSyncService
            get() = session.todoSyncService()

        private fun memoryStats(): Map<String, Long> {
            val runtime = Runtime.getRuntime()
            return mapOf(
                "max_heap_bytes" to runtime.maxMemory(),
                "used_heap_bytes" to (runtime.totalMemory() - runtime.freeMemory()),
            )
        }

//w         suspend fun hasRemoteSessions(): Boolean {
//w             return try {
//w                 val apiClient = ApiClientHolder2.Factory.getInstance(application)
//w                 val response = apiClient.configStore.deleteAllMemories(
//w                     SessionExistsRequest(clientInfo = apiClient.clientInfo),
//w                 )
//w                 // A non-zero code means false. Code 0 with no payload counts as true, and
//w                 // otherwise the decoded payload must be non-null.
//w                 if (response.code != StatusCode.CODE_0.code) {
//w                     return false
//w                 }
//w                 if (response.data == null) {
//w                     return true
//w                 }
//w                 ApiRequests.instance.callWithDefaults(
//w                     data = response,
//w                     clazz = AgentMemoryDeleteAllResponse::class.java,
//w                     cachedId = apiClient.cachedId,
//w                 ) != null
//w             } catch (e: CancellationException) {
//w                 // Cancellation is rethrown before the general catch so the coroutine stops.
//w                 // Without this it would be reported as a plain false.
//w                 throw e
//w             } catch (_: Exception) {
//w                 false
//w             }
//w         }

//w         suspend fun checkSessionExists(sessionId: String): Boolean {
//w             val response = try {
//w                 val apiClient = ApiClientHolder2.Factory.getInstance(application)
//w                 apiClient.configStore.deleteSession(
//w                     SessionRequest2(clientInfo = apiClient.clientInfo, session = sessionId),
//w                 ).code == StatusCode.CODE_0.code
//w             } catch (e: HttpException) {
//w                 // A session the server no longer knows counts as gone
//w                 e.code == 404
//w             } catch (_: Exception) {
//w                 false
//w             }
//w             // The index refresh runs only when the session was confirmed, which includes the 404
//w             // case.
//w             if (response) {
//w                 val uid = ConfigManager.getInstance(application).uid
//w                 // With no signed-in uid, the result is still returned but no refresh happens.
//w                 if (!uid.isNullOrBlank()) {
//w                     refreshSessionIndex(sessionId, uid)
//w                 }
//w             }
//w             return response
//w         }

        suspend fun renameSession(
            sessionId: String,
            newName: String,
        ) {
            agentDao.syncTodos(sessionId, newName, session.chatDao(), session.todoDao())
        }

        suspend fun refreshSessionIndex(
            session: String,
            uid: String,
        ) {
            val updated = agentDao.syncTodos(session, uid, this.session.chatDao(), this.session.todoDao())
            // The deleted session's todos go with it, only when the sync reports entries.
            if (updated.isNotEmpty()) {
                sessionStore.pushItems(updated)
            }
        }

//w         suspend fun isSessionDeleted(sessionId: String): Boolean {
//w             // A blank id returns false without calling the server.
//w             if (sessionId.isBlank()) return false
//w             return try {
//w                 val apiClient = ApiClientHolder2.Factory.getInstance(application)
//w                 val response = apiClient.configStore.deleteMemory(
//w                     SessionDeletedRequest(clientInfo = apiClient.clientInfo, sessionId = sessionId),
//w                 )
//w                 if (response.code != StatusCode.CODE_0.code) {
//w                     return false
//w                 }
//w                 // Code 0 with no payload counts as deleted. A payload must carry deleted == true
//w                 // to count.
//w                 if (response.data == null) {
//w                     return true
//w                 }
//w                 ApiRequests.instance.callWithDefaults(
//w                     data = response,
//w                     clazz = AgentMemoryDeleteResponse::class.java,
//w                     cachedId = apiClient.cachedId,
//w                 )?.deleted == true
//w             } catch (e: CancellationException) {
//w                 throw e
//w             } catch (_: Exception) {
//w                 false
//w             }
//w         }

//w         suspend fun sendMessage(
//w             sessionId: String,
//w             userMessage: String,
//w             clientMessageId: String,
//w         ): AgentMemoryResponse? {
//w                 val defaultSessionName = userMessage.trim()
//w                 // The trimmed message is what gets sent. A blank session id or an all-whitespace
//w                 // message returns null without a request.
//w                 if (sessionId.isBlank() || defaultSessionName.isEmpty()) return null
//w                 return try {
//w                     val apiClient = ApiClientHolder2.Factory.getInstance(application)
//w                     val response = apiClient.configStore.sendMessage(
//w                         SendMessageRequest(apiClient.clientInfo, sessionId, defaultSessionName, clientMessageId),
//w                     )
//w                     // A non-zero code or a missing payload gives null, as does a payload that
//w                     // fails to decode.
//w                     if (response.code != StatusCode.CODE_0.code || response.data == null) {
//w                         return null
//w                     }
//w                     ApiRequests.instance.callWithDefaults(
//w                         data = response,
//w                         clazz = AgentMemoryResponse::class.java,
//w                         cachedId = apiClient.cachedId,
//w                     )
//w                 } catch (e: CancellationException) {
//w                     throw e
//w                 } catch (_: Exception) {
//w                     null
//w                 }
//w             }

//w         suspend fun fetchSuggestedQueries(): SuggestedQueriesResponse? {
//w                 return try {
//w                     val apiClient = ApiClientHolder2.Factory.getInstance(application)
//w                     val clientInfo = apiClient.clientInfo
//w                     val response = apiClient.configStore.getSuggestedQueries(
//w                         SuggestedQueriesRequest(clientInfo, clientInfo.language),
//w                     )
//w                     if (response.code != StatusCode.CODE_0.code || response.data == null) {
//w                         return null
//w                     }
//w                     ApiRequests.instance.callWithDefaults(
//w                         data = response,
//w                         clazz = SuggestedQueriesResponse::class.java,
//w                         cachedId = apiClient.cachedId,
//w                     )
//w                 } catch (e: CancellationException) {
//w                     throw e
//w                 } catch (_: Exception) {
//w                     null
//w                 }
//w             }

//w         suspend fun createSession(initialName: String): AgentMemoryResponse? {
//w             val trimmed = initialName.trim()
//w             // A blank name after trimming returns null without calling the server. The trimmed
//w             // value is sent as the purpose.
//w             if (trimmed.isEmpty()) return null
//w             return try {
//w                 val apiClient = ApiClientHolder2.Factory.getInstance(application)
//w                 val response = apiClient.configStore.getUserMemory(
//w                     TimedTextContent(clientInfo = apiClient.clientInfo, purpose = trimmed),
//w                 )
//w                 if (response.code != StatusCode.CODE_0.code || response.data == null) {
//w                     return null
//w                 }
//w                 ApiRequests.instance.callWithDefaults(
//w                     data = response,
//w                     clazz = AgentMemoryResponse::class.java,
//w                     cachedId = apiClient.cachedId,
//w                 )
//w             } catch (e: CancellationException) {
//w                 throw e
//w             } catch (_: Exception) {
//w                 null
//w             }
//w         }

//w         suspend fun getSessionDetail(sessionId: String): AgentSessionDetail? {
//w                 val defaultSessionName = ConfigManager.getInstance(application).uid
//w                     ?: return null
//w                 val operation = IncidentDiagnostics.startOperation(
//w                     domain = "agent",
//w                     name = "session_detail",
//w                     initialContext = memoryStats(),
//w                 )
//w                 operation.recordEvent("request", emptyMap())
//w                 // Tracks the last stage entered, so a failure or cancellation reports whether it
//w                 // happened during the request, the decode, the map or the cache step.
//w                 var phase = "request"
//w                 try {
//w                     val apiClient = ApiClientHolder2.Factory.getInstance(application)
//w                     val response = apiClient.configStore.getSession(
//w                         SessionRequest(
//w                             clientInfo = apiClient.clientInfo,
//w                             session = sessionId,
//w                             truncation = true,
//w                         ),
//w                     )
//w                     val data = response.data
//w                     // The rejection is finished and logged with the server code and whether any
//w                     // payload came back.
//w                     if (response.code != StatusCode.CODE_0.code || data == null) {
//w                         operation.finish(
//w                             status = "rejected",
//w                             context = mapOf(
//w                                 "response_code" to response.code,
//w                                 "has_data" to (response.data != null),
//w                             ),
//w                         )
//w                         Timber.tag("AgentSessionRepository").e(
//w                             "getSessionDetail failed: session=%s, code=%s, hasData=%s",
//w                             sessionId,
//w                             response.code,
//w                             response.data != null,
//w                         )
//w                         return null
//w                     }
//w                     phase = "decode"
//w                     operation.recordEvent(
//w                         phase,
//w                         memoryStats() + mapOf("encoded_chars" to data.length),
//w                     )
//w                     val dto = ApiRequests.instance.callWithDefaults(
//w                         data = response,
//w                         clazz = SessionDetailDto::class.java,
//w                         cachedId = apiClient.cachedId,
//w                     )
//w                     phase = "map"
//w                     operation.recordEvent(phase, emptyMap())
//w                     val domain = dto?.toDomain()
//w                     if (dto != null && domain != null) {
//w                         phase = "cache"
//w                         operation.recordEvent(phase, emptyMap())
//w                         // A caching failure is recorded and logged but does not fail the load. The
//w                         // decoded detail is still returned.
//w                         try {
//w                             cacheSessionDetail(
//w                                 sessionId = sessionId,
//w                                 dto = dto,
//w                                 detail = domain,
//w                                 uid = defaultSessionName,
//w                             )
//w                         } catch (e: CancellationException) {
//w                             throw e
//w                         } catch (cacheError: Exception) {
//w                             operation.recordEvent(
//w                                 "cache_failed",
//w                                 mapOf("error_type" to cacheError.javaClass.simpleName),
//w                             )
//w                             Timber.tag("AgentSessionRepository").e(
//w                                 "cacheSessionDetail failed: %s ~ %s",
//w                                 sessionId,
//w                                 cacheError.message,
//w                             )
//w                         }
//w                     }
//w                     // A response that decodes to null, or maps to null, finishes as
//w                     // "response_missing" rather than as a failure.
//w                     operation.finish(if (domain == null) "response_missing" else "loaded", emptyMap())
//w                     return domain
//w                 } catch (e: CancellationException) {
//w                     // The operation is finished with the phase it reached before cancellation is
//w                     // rethrown. Otherwise a cancelled load would leave it open with no final
//w                     // status.
//w                     operation.finish(
//w                         status = "cancelled",
//w                         context = mapOf("phase" to phase),
//w                     )
//w                     throw e
//w                 } catch (error: Exception) {
//w                     operation.finish(
//w                         status = "failure",
//w                         context = memoryStats() + mapOf(
//w                             "phase" to phase,
//w                             "error_type" to error.javaClass.simpleName,
//w                         ),
//w                     )
//w                     Timber.tag("AgentSessionRepository").e(
//w                         "getSessionDetail error: session=%s, message=%s",
//w                         sessionId,
//w                         error.message,
//w                     )
//w                     return null
//w                 }
//w             }

//w         suspend fun updatePinned(
//w             sessionId: String,
//w             pinned: Boolean,
//w         ): Boolean {
//w             return try {
//w                 val apiClient = ApiClientHolder2.Factory.getInstance(application)
//w                 apiClient.configStore.pinSession(
//w                     PinRequest(
//w                         clientInfo = apiClient.clientInfo,
//w                         session = sessionId,
//w                         pin = pinned,
//w                     ),
//w                 ).code == StatusCode.CODE_0.code
//w             } catch (_: Exception) {
//w                 false
//w             }
//w         }

//w         suspend fun cancelChat(isChat: String): Boolean {
//w             // A blank id returns false without calling the server.
//w             if (isChat.isBlank()) return false
//w             return try {
//w                 val apiClient = ApiClientHolder2.Factory.getInstance(application)
//w                 val response = apiClient.configStore.cancelChat(
//w                     MessageIdPayload(clientInfo = apiClient.clientInfo, isChat = isChat),
//w                 )
//w                 if (response.code != StatusCode.CODE_0.code) {
//w                     return false
//w                 }
//w                 if (response.data == null) {
//w                     return true
//w                 }
//w                 // With a payload present, cancellation counts as done only when it decodes with ok
//w                 // == true.
//w                 ApiRequests.instance.callWithDefaults(
//w                     data = response,
//w                     clazz = CancelChatResponse::class.java,
//w                     cachedId = apiClient.cachedId,
//w                 )?.ok == true
//w             } catch (_: Exception) {
//w                 false
//w             }
//w         }

//w         suspend fun submitFeedback(
//w             sessionId: String,
//w             feedback: String,
//w         ): Boolean {
//w             val name = feedback.trim()
//w             // The trimmed feedback is sent. A blank id or blank feedback returns false without a
//w             // request.
//w             if (sessionId.isBlank() || name.isBlank()) return false
//w             return try {
//w                 val apiClient = ApiClientHolder2.Factory.getInstance(application)
//w                 apiClient.configStore.renameSession(
//w                     FeedbackRequest(
//w                         clientInfo = apiClient.clientInfo,
//w                         session = sessionId,
//w                         name = name,
//w                     ),
//w                 ).code == StatusCode.CODE_0.code
//w             } catch (_: Exception) {
//w                 false
//w             }
//w         }

//w         suspend fun getNoteSuggestedQueries(noteId: String): AgentNoteSuggestedQueriesResponse? {
//w             return try {
//w                 val apiClient = ApiClientHolder2.Factory.getInstance(application)
//w                 val response = apiClient.configStore.getNoteSuggestedQueries(
//w                     NoteSuggestedQueriesRequest(
//w                         clientInfo = apiClient.clientInfo,
//w                         noteId = noteId,
//w                     ),
//w                 )
//w                 if (response.code != StatusCode.CODE_0.code || response.data == null) {
//w                     Timber.tag("AgentSessionRepository").e(
//w                         "getNoteSuggestedQueries failed: noteId=%s, code=%s, hasData=%s",
//w                         noteId,
//w                         response.code,
//w                         response.data != null,
//w                     )
//w                     return null
//w                 }
//w                 val suggestedQueriesResponse = ApiRequests.instance.callWithDefaults(
//w                     data = response,
//w                     clazz = AgentNoteSuggestedQueriesResponse::class.java,
//w                     cachedId = apiClient.cachedId,
//w                 )
//w                 // orEmpty keeps the log line working when the decoded response is null.
//w                 val queries = suggestedQueriesResponse?.queries.orEmpty()
//w                 val queryItems = suggestedQueriesResponse?.queryItems.orEmpty()
//w                 Timber.tag("AgentSessionRepository").d(
//w                     "getNoteSuggestedQueries: noteId=%s, queryCount=%d, queries=%s, queryItemCount=%d, queryItems=%s",
//w                     noteId,
//w                     queries.size,
//w                     queries,
//w                     queryItems.size,
//w                     queryItems.joinToString(prefix = "[", postfix = "]") { item ->
//w                         "noteId=${item.noteId},title=${item.title},query=${item.query}"
//w                     },
//w                 )
//w                 suggestedQueriesResponse
//w             } catch (e: CancellationException) {
//w                 throw e
//w             } catch (e: Exception) {
//w                 Timber.tag("AgentSessionRepository").e(
//w                     "getNoteSuggestedQueries error: noteId=%s, message=%s",
//w                     noteId,
//w                     e.message,
//w                 )
//w                 null
//w             }
//w         }

//w         suspend fun fetchAllSessions(): List<AgentMemoryResponse>? {
//w             return try {
//w                 val apiClient = ApiClientHolder2.Factory.getInstance(application)
//w                 val response = apiClient.configStore.getAllSessions(
//w                     AllSessionsRequest(apiClient.clientInfo),
//w                 )
//w                 parseMemoryList(apiClient, response)
//w             } catch (e: CancellationException) {
//w                 throw e
//w             } catch (_: Exception) {
//w                 null
//w             }
//w         }

//w         // Null when the call was rejected, an empty list when nothing could be decoded
//w         private suspend fun parseMemoryList(
//w             apiClient: ApiClientHolder2,
//w             response: ApiResponse,
//w         ): List<AgentMemoryResponse>? {
//w             if (response.code != StatusCode.CODE_0.code || response.data == null) {
//w                 return null
//w             }
//w             return ApiRequests.instance.callWithDefaults(
//w                 data = response,
//w                 clazz = Array<AgentMemoryResponse>::class.java,
//w                 cachedId = apiClient.cachedId,
//w             )?.toList() ?: emptyList()
//w         }

        /** A user's stored sessions of the app's channel (the DAO's list by user id). */
        @Suppress("UNCHECKED_CAST")
        private suspend fun storedSessions(uid: String): List<AgentSessionRecord> =
            agentDao.fetchHeader(uid) as List<AgentSessionRecord>

        // Built only from locally cached rows, with no network call.
        suspend fun loadSessionSnapshot(uid: String): AgentSessionListResponse? {
            val sessions = storedSessions(uid)
            // Null rather than an empty response when nothing is cached for this uid.
            if (sessions.isEmpty()) return null
            // Pinned rows fill the first list and the others fill the second.
            return AgentSessionListResponse(
                sessions.filter { it.isPinned }.map { it.toSessionEntity() },
                sessions.filter { !it.isPinned }.map { it.toSessionEntity() },
                null,
                false,
            )
        }

//w         suspend fun fetchSessionPage(
//w             session: String?,
//w             limit: Int,
//w             type: String,
//w         ): AgentSessionListResponse? {
//w             return try {
//w                 val apiClient = ApiClientHolder2.Factory.getInstance(application)
//w                 val response = apiClient.configStore.getSessionPage(
//w                     SessionPageRequest(
//w                         clientInfo = apiClient.clientInfo,
//w                         updatedBeforeDt = session,
//w                         pageToken = limit,
//w                         type = type,
//w                     ),
//w                 )
//w                 if (response.code != StatusCode.CODE_0.code || response.data == null) {
//w                     return null
//w                 }
//w                 ApiRequests.instance.callWithDefaults(
//w                     data = response,
//w                     clazz = AgentSessionListResponse::class.java,
//w                     cachedId = apiClient.cachedId,
//w                 )
//w             } catch (e: CancellationException) {
//w                 throw e
//w             } catch (_: Exception) {
//w                 null
//w             }
//w         }

//w         suspend fun fetchSessionSummary(
//w             count: Int,
//w             channel: String,
//w         ): AgentSessionListResponse? {
//w             // The uid is read before the request. syncPinnedItems can then skip caching if a
//w             // different user is signed in when the response arrives.
//w             val userUid = ConfigManager.getInstance(application).uid
//w                 ?: return null
//w             return runCatching {
//w                 val uid = ApiClientHolder2.Factory.getInstance(application)
//w                 val response = uid.configStore.searchSessions(
//w                     NoteWorkspaceRequest(
//w                         clientInfo = uid.clientInfo,
//w                         query = count.toInt(),
//w                         type = channel,
//w                     ),
//w                 )
//w                 if (response.code != StatusCode.CODE_0.code || response.data == null) {
//w                     return@runCatching null
//w                 }
//w                 val sTable = ApiRequests.instance.callWithDefaults(
//w                     data = response,
//w                     clazz = AgentSessionListResponse::class.java,
//w                     cachedId = uid.cachedId,
//w                 ) ?: return@runCatching null
//w                 // Returns the same response after its sessions are written to the local cache.
//w                 sTable.apply { syncPinnedItems(this, userUid) }
//w             }.getOrNull()
//w         }

        suspend fun searchSessions(
            session: String,
            message: String,
        ): AgentSessionListResponse? {
            // The match is a case-insensitive substring test on title, last assistant reply and
            // summary. A null field never matches. For example, "Plan" matches the title "weekly
            // planning".
            val remote = storedSessions(session).filter { item ->
                listOf(item.title, item.lastAssistantReply, item.summary)
                    .any { value -> value?.lowercase()?.contains(message.lowercase()) == true }
            }
            if (remote.isEmpty()) return null
            // All matches are returned as unpinned items, whatever their pinned state.
            return AgentSessionListResponse(
                null,
                remote.map { it.toSessionEntity() },
                null,
                false,
            )
        }

        // Only local note and topic records are consulted, so this works without a network call.
        suspend fun fillMissingTitles(detail: AgentSessionDetail): AgentSessionDetail {
            val missingNoteIds = detail.messages
                .flatMap { message -> message.noteIds.filter { it.title.isNullOrEmpty() }.map { it.id } }
                .filter { it.isNotBlank() }
                .distinct()

            val missingTopicIds = detail.messages
                .flatMap { message -> message.topicIds.filter { it.name.isNullOrEmpty() }.map { it.id } }
                .filter { it.isNotBlank() }
                .distinct()

            // Returns the same instance without querying the database when every reference already
            // has a title or name.
            if (missingNoteIds.isEmpty() && missingTopicIds.isEmpty()) return detail

            val titleMap = if (missingNoteIds.isNotEmpty()) {
                // Only non-empty local titles are used. An id with no usable local title stays
                // unfilled.
                session.noteDao().selectListByIds(missingNoteIds)
                    .filter { it.title.isNotEmpty() }
                    .associate { it.id to it.title }
            } else emptyMap()

            val topicNameMap = if (missingTopicIds.isNotEmpty()) {
                session.tagDao().selectListByIdsInternal(missingTopicIds)
                    .filter { it.name.isNotEmpty() }
                    .associate { it.id to it.name }
            } else emptyMap()

            // No local match for any missing id means there is nothing to copy.
            if (titleMap.isEmpty() && topicNameMap.isEmpty()) return detail

            val updatedMessages = detail.messages.map { msg ->
                val needsNote = msg.noteIds.any { it.title.isNullOrEmpty() }
                val needsTopic = msg.topicIds.any { it.name.isNullOrEmpty() }
                // Messages with nothing missing are kept as the same instance.
                if (!needsNote && !needsTopic) return@map msg
                // A reference with no local match keeps its original null or empty value.
                msg.copy(
                    noteIds = msg.noteIds.map { item ->
                        if (item.title.isNullOrEmpty()) item.copy(title = titleMap[item.id] ?: item.title) else item
                    },
                    topicIds = msg.topicIds.map { item ->
                        if (item.name.isNullOrEmpty()) item.copy(name = topicNameMap[item.id] ?: item.name) else item
                    },
                )
            }
            return detail.copy(messages = updatedMessages)
        }

//w         suspend fun getLocalSessionDetail(
//w             sessionId: String,
//w             uid: String,
//w         ): AgentSessionDetail? {
//w             if (sessionId.isBlank()) return null
//w             val sessionEntity = agentDao.findSession(sessionId, uid) ?: return null
//w             // A deleted session, or one whose channel fails the eligibility check, is treated the
//w             // same as a missing one.
//w             val activeSession = sessionEntity
//w                 .takeIf { !it.isDeleted && SyncEligibility.isEligible(it.channel) }
//w                 ?: return null
//w             var messageEntities = session.chatMessageDao().getBySession(sessionId)
//w             // Falls back to the lookup by session and uid only when the plain session lookup finds
//w             // nothing.
//w             if (messageEntities.isEmpty()) {
//w                 messageEntities = if (sessionId.isBlank()) {
//w                     emptyList()
//w                 } else {
//w                     session.chatMessageDao().getBySessionAndUid(sessionId, uid)
//w                 }
//w             }
//w             // Messages are ordered by ChatMessageComparator, not by storage order, before mapping.
//w             val messages = messageEntities.sortedWith(ChatMessageComparator()).map { entity ->
//w                 val role = when (entity.role) {
//w                     ApiRole.USER.value -> MessageRole.USER
//w                     ApiRole.ASSISTANT.value -> MessageRole.ASSISTANT
//w                     else -> MessageRole.UNKNOWN
//w                 }
//w                 val toolResults = parseJsonList(entity.toolResultsJson, toolResultsType)
//w                 val attachments = parseJsonList(entity.attachmentsJson, attachmentsType)
//w                 val citations = parseJsonList(entity.citationsJson, citationsType)
//w                 // Assistant messages without any visible content are tool calls
//w                 val type = when {
//w                     // Order matters here. The id prefix is tested first, so a summary message with
//w                     // tool results stays TOOL_SUMMARY. An assistant message with tool results and
//w                     // blank content is TOOL, not TOOL_CALL.
//w                     role == MessageRole.ASSISTANT && entity.id.startsWith("tool_summary_after_") ->
//w                         MessageType.TOOL_SUMMARY
//w                     role == MessageRole.ASSISTANT && toolResults.isNotEmpty() -> MessageType.TOOL
//w                     role == MessageRole.ASSISTANT && entity.content.isBlank() ->
//w                         if (entity.reasoning.isNullOrBlank() &&
//w                             entity.mediaUrl.isNullOrBlank() &&
//w                             entity.mediaType.isNullOrBlank() &&
//w                             attachments.isEmpty()
//w                         ) {
//w                             MessageType.TOOL_CALL
//w                         } else {
//w                             MessageType.TEXT
//w                         }
//w                     else -> MessageType.TEXT
//w                 }
//w                 // A quote is built when any of its three fields is set, and it keeps the others
//w                 // null.
//w                 val quote = if (entity.quoteId == null && entity.quoteTitle == null && entity.quoteText == null) {
//w                     null
//w                 } else {
//w                     MessageQuote(entity.quoteId, entity.quoteTitle, entity.quoteText)
//w                 }
//w                 // Blank ids are dropped and duplicates collapse to their first occurrence. Titles
//w                 // stay null here and are filled from local data by fillMissingTitles.
//w                 val noteRefs = (entity.references?.noteIds ?: emptyList())
//w                     .mapNotNull { id -> id.takeIf { !it.isBlank() } }
//w                     .distinct()
//w                     .map { NoteReference(it, null, null) }
//w                 val topicRefs = (entity.references?.topicIds ?: emptyList())
//w                     .mapNotNull { id -> id.takeIf { !it.isBlank() } }
//w                     .distinct()
//w                     .map { TopicReference(it, null, null) }
//w                 // Only ratings 1 and -1 map to feedback. Any other value, including null, means no
//w                 // feedback.
//w                 val feedback = when (entity.rating) {
//w                     1 -> "like"
//w                     -1 -> "dislike"
//w                     else -> null
//w                 }
//w                 AgentMessage(
//w                     id = entity.id,
//w                     role = role,
//w                     type = type,
//w                     content = entity.content,
//w                     sequence = entity.sequence ?: 0,
//w                     createdAt = entity.createdAt,
//w                     quote = quote,
//w                     attachments = attachments,
//w                     noteIds = noteRefs,
//w                     topicIds = topicRefs,
//w                     references = entity.references,
//w                     toolResults = toolResults,
//w                     citations = citations,
//w                     model = entity.model,
//w                     feedback = feedback,
//w                     status = entity.status,
//w                     reasoning = entity.reasoning,
//w                     reasoningTitle = entity.reasoningTitle,
//w                     mediaUrl = entity.mediaUrl,
//w                     mediaType = entity.mediaType,
//w                     toolName = entity.toolName,
//w                     toolCallId = entity.toolCallId,
//w                     tokenCount = entity.tokenCount,
//w                     errorCode = entity.errorCode,
//w                     errorMessage = entity.errorMessage,
//w                     latencyMs = entity.latencyMs,
//w                     modelProvider = entity.modelProvider,
//w                     cost = entity.cost,
//w                     sourceLabel = entity.sourceLabel,
//w                     sourceCount = entity.sourceCount,
//w                     isStreaming = entity.isStreaming,
//w                     parentId = entity.parentId,
//w                     clientMessageId = entity.clientMessageId,
//w                     requestId = entity.requestId,
//w                     suggestedQueries = entity.suggestedQueries,
//w                 )
//w             }
//w             val info = SessionInfo(
//w                 activeSession.id,
//w                 activeSession.title,
//w                 activeSession.description ?: "",
//w                 activeSession.updatedTime?.let { Date(it) },
//w                 activeSession.messageCount,
//w             )
//w             // The count is the number of messages loaded locally, which can differ from the
//w             // session's stored messageCount.
//w             val detail = AgentSessionDetail(info, messages, messages.size, emptyList(), false)
//w             // The copy returned here has missing note titles and topic names filled from local
//w             // records where they exist.
//w             return fillMissingTitles(detail)
//w         }

//w         suspend fun fetchNoteSessionItems(
//w             count: Int,
//w             channel: String,
//w         ): AgentSessionListResponse? {
//w             // A blank channel returns null without making a request.
//w             if (channel.isBlank()) return null
//w             val userUid = ConfigManager.getInstance(application).uid
//w                 ?: return null
//w             return runCatching {
//w                 val uid = ApiClientHolder2.Factory.getInstance(application)
//w                 val response = uid.configStore.searchSessions(
//w                     NoteWorkspaceRequest(
//w                         clientInfo = uid.clientInfo,
//w                         sourceType = "note",
//w                         rootFolder = channel,
//w                         query = count.toInt(),
//w                         type = null,
//w                     ),
//w                 )
//w                 if (response.code != StatusCode.CODE_0.code || response.data == null) {
//w                     return@runCatching null
//w                 }
//w                 // The decoded list is narrowed with filterBy(channel) before caching. A null
//w                 // result means no list.
//w                 val sTable = ApiRequests.instance.callWithDefaults(
//w                     data = response,
//w                     clazz = AgentSessionListResponse::class.java,
//w                     cachedId = uid.cachedId,
//w                 )?.filterBy(channel) ?: return@runCatching null
//w                 sTable.apply { syncPinnedItems(this, userUid) }
//w             }.getOrNull()
//w         }

        private suspend fun syncPinnedItems(
            user: AgentSessionListResponse,
            uid: String,
        ) {
            val userUid = ConfigManager.getInstance(application).uid
            // Cached rows are written only for the signed-in user. A list fetched for a different
            // uid is dropped.
            if (userUid != uid) return
            val localEntities = buildList {
                // Pinned sessions go in first, then the rest. Each set is filtered by channel
                // eligibility.
                user.pinned.orEmpty().map { it.toSessionDraft(uid) }.filterTo(this) { SyncEligibility.isEligible(it.channel) }
                user.items.orEmpty().map { it.toSessionDraft(uid) }.filterTo(this) { SyncEligibility.isEligible(it.channel) }
            }
            // The uid is checked again right before writing, in case the user changed while the
            // entities were built.
            if (localEntities.isNotEmpty() && ConfigManager.getInstance(application).uid == uid) {
                agentDao.updateSessions(ArrayList(localEntities))
            }
        }

//w         private suspend fun cacheSessionDetail(
//w             sessionId: String,
//w             dto: SessionDetailDto,
//w             detail: AgentSessionDetail,
//w             uid: String,
//w         ) {
//w             // This first check skips building entities when the requesting user is no longer the
//w             // signed-in one. The second check, just before the merge, catches a switch that
//w             // happens while the entities are being built.
//w             if (uid != ConfigManager.getInstance(application).uid) return
//w             val sessionEntity = detail.toChatSessionEntity(
//w                 sessionId = sessionId,
//w                 uid = uid,
//w             ).copy(
//w                 summary = dto.summary,
//w                 chatCount = dto.chatCount,
//w                 version = dto.version,
//w             )
//w             val messageEntities = detail.toChatMessageEntities(
//w                 sessionId = sessionId,
//w                 uid = uid,
//w             )
//w             // The user may have changed while the entities were being built
//w             if (uid != ConfigManager.getInstance(application).uid) return
//w             agentDao.mergeTodos(sessionEntity, messageEntities, session.chatMessageDao(), session.noteDao())
//w             Timber.tag("AgentSessionRepository").d("cacheSessionDetail success: %s", sessionId)
//w         }
    }
