package unnamed

import android.app.Application
import com.lorleto.prirelia.common.data.db.AppDatabase
import java.util.Date
import java.util.concurrent.CancellationException
import timber.log.Timber

class AgentSessionRepository
    constructor(
        private val application: Application,
        private val sessionStore: NoteRepository2,
    ) {
        // Resolved through getInstance on every access, not held in a field.
        private val session: AppDatabase
            get() = AppDatabase.getInstance(application)

        private val agentDao: TodoSyncService
            get() = session.todoSyncService()

        private fun memoryStats(): Map<String, Long> {
            val runtime = Runtime.getRuntime()
            return mapOf(
                "max_heap_bytes" to runtime.maxMemory(),
                "used_heap_bytes" to (runtime.totalMemory() - runtime.freeMemory()),
            )
        }

        suspend fun hasRemoteSessions(): Boolean {
            return try {
                val apiClient = ApiClientHolder2.Factory.getInstance(application)
                val response = apiClient.configStore.deleteAllMemories(
                    SessionExistsRequest(clientInfo = apiClient.clientInfo),
                )
                // A non-zero code means false. Code 0 with no payload counts as true, and
                // otherwise the decoded payload must be non-null.
                if (response.code != StatusCode.CODE_0.code) {
                    return false
                }
                if (response.data == null) {
                    return true
                }
                ApiRequests.instance.callWithDefaults(
                    data = response,
                    clazz = AgentMemoryDeleteAllResponse::class.java,
                    cachedId = apiClient.cachedId,
                ) != null
            } catch (e: CancellationException) {
                // Cancellation is rethrown before the general catch so the coroutine stops.
                // Without this it would be reported as a plain false.
                throw e
            } catch (_: Exception) {
                false
            }
        }

        suspend fun checkSessionExists(sessionId: String): Boolean {
            val response = try {
                val apiClient = ApiClientHolder2.Factory.getInstance(application)
                apiClient.configStore.deleteSession(
                    SessionRequest2(clientInfo = apiClient.clientInfo, session = sessionId),
                ).code == StatusCode.CODE_0.code
            } catch (e: HttpException) {
                // A session the server no longer knows counts as gone
                e.code == 404
            } catch (_: Exception) {
                false
            }
            // The index refresh runs only when the session was confirmed, which includes the 404
            // case.
            if (response) {
                val uid = ConfigManager.UserSessionManagerCompanion.getInstance(application).getUid()
                // With no signed-in uid, the result is still returned but no refresh happens.
                if (!uid.isNullOrBlank()) {
                    refreshSessionIndex(sessionId, uid)
                }
            }
            return response
        }

        suspend fun renameSession(
            sessionId: String,
            newName: String,
        ) {
            agentDao.syncTodos(sessionId, newName, session.chatMessageDao(), session.todoDao())
        }

        suspend fun refreshSessionIndex(
            session: String,
            uid: String,
        ) {
            val updated = agentDao.syncTodos(session, uid, this.session.chatMessageDao(), this.session.todoDao())
            // refreshNotes is called only when the sync reports changed entries.
            if (updated.isNotEmpty()) {
                sessionStore.refreshNotes(updated)
            }
        }

        suspend fun isSessionDeleted(sessionId: String): Boolean {
            // A blank id returns false without calling the server.
            if (sessionId.isBlank()) return false
            return try {
                val apiClient = ApiClientHolder2.Factory.getInstance(application)
                val response = apiClient.configStore.deleteMemory(
                    SessionDeletedRequest(clientInfo = apiClient.clientInfo, sessionId = sessionId),
                )
                if (response.code != StatusCode.CODE_0.code) {
                    return false
                }
                // Code 0 with no payload counts as deleted. A payload must carry deleted == true
                // to count.
                if (response.data == null) {
                    return true
                }
                ApiRequests.instance.callWithDefaults(
                    data = response,
                    clazz = AgentMemoryDeleteResponse::class.java,
                    cachedId = apiClient.cachedId,
                )?.deleted == true
            } catch (e: CancellationException) {
                throw e
            } catch (_: Exception) {
                false
            }
        }

        suspend fun sendMessage(
            sessionId: String,
            userMessage: String,
            clientMessageId: String,
        ): AgentMemoryResponse? {
                val defaultSessionName = userMessage.trim()
                // The trimmed message is what gets sent. A blank session id or an all-whitespace
                // message returns null without a request.
                if (sessionId.isBlank() || defaultSessionName.isEmpty()) return null
                return try {
                    val apiClient = ApiClientHolder2.Factory.getInstance(application)
                    val response = apiClient.configStore.sendMessage(
                        SendMessageRequest(apiClient.clientInfo, sessionId, defaultSessionName, clientMessageId),
                    )
                    // A non-zero code or a missing payload gives null, as does a payload that
                    // fails to decode.
                    if (response.code != StatusCode.CODE_0.code || response.data == null) {
                        return null
                    }
                    ApiRequests.instance.callWithDefaults(
                        data = response,
                        clazz = AgentMemoryResponse::class.java,
                        cachedId = apiClient.cachedId,
                    )
                } catch (e: CancellationException) {
                    throw e
                } catch (_: Exception) {
                    null
                }
            }

        suspend fun fetchSuggestedQueries(): SuggestedQueriesResponse? {
                return try {
                    val apiClient = ApiClientHolder2.Factory.getInstance(application)
                    val clientInfo = apiClient.clientInfo
                    val response = apiClient.configStore.getSuggestedQueries(
                        SuggestedQueriesRequest(clientInfo, clientInfo.language),
                    )
                    if (response.code != StatusCode.CODE_0.code || response.data == null) {
                        return null
                    }
                    ApiRequests.instance.callWithDefaults(
                        data = response,
                        clazz = SuggestedQueriesResponse::class.java,
                        cachedId = apiClient.cachedId,
                    )
                } catch (e: CancellationException) {
                    throw e
                } catch (_: Exception) {
                    null
                }
            }

        suspend fun createSession(initialName: String): AgentMemoryResponse? {
            val trimmed = initialName.trim()
            // A blank name after trimming returns null without calling the server. The trimmed
            // value is sent as the purpose.
            if (trimmed.isEmpty()) return null
            return try {
                val apiClient = ApiClientHolder2.Factory.getInstance(application)
                val response = apiClient.configStore.getUserMemory(
                    TimedTextContent(clientInfo = apiClient.clientInfo, purpose = trimmed),
                )
                if (response.code != StatusCode.CODE_0.code || response.data == null) {
                    return null
                }
                ApiRequests.instance.callWithDefaults(
                    data = response,
                    clazz = AgentMemoryResponse::class.java,
                    cachedId = apiClient.cachedId,
                )
            } catch (e: CancellationException) {
                throw e
            } catch (_: Exception) {
                null
            }
        }

        suspend fun getSessionDetail(sessionId: String): AgentSessionDetail? {
                val defaultSessionName = ConfigManager.UserSessionManagerCompanion.getInstance(application).getUid()
                    ?: return null
                val operation = IncidentDiagnostics.startOperation(
                    domain = "agent",
                    name = "session_detail",
                    initialContext = memoryStats(),
                )
                operation.recordEvent("request", emptyMap())
                // Tracks the last stage entered, so a failure or cancellation reports whether it
                // happened during the request, the decode, the map or the cache step.
                var phase = "request"
                try {
                    val apiClient = ApiClientHolder2.Factory.getInstance(application)
                    val response = apiClient.configStore.getSession(
                        SessionRequest(
                            clientInfo = apiClient.clientInfo,
                            session = sessionId,
                            truncation = true,
                        ),
                    )
                    val data = response.data
                    // The rejection is finished and logged with the server code and whether any
                    // payload came back.
                    if (response.code != StatusCode.CODE_0.code || data == null) {
                        operation.finish(
                            status = "rejected",
                            context = mapOf(
                                "response_code" to response.code,
                                "has_data" to (response.data != null),
                            ),
                        )
                        Timber.tag("AgentSessionRepository").e(
                            "getSessionDetail failed: session=%s, code=%s, hasData=%s",
                            sessionId,
                            response.code,
                            response.data != null,
                        )
                        return null
                    }
                    phase = "decode"
                    operation.recordEvent(
                        phase,
                        memoryStats() + mapOf("encoded_chars" to data.length),
                    )
                    val dto = ApiRequests.instance.callWithDefaults(
                        data = response,
                        clazz = SessionDetailDto::class.java,
                        cachedId = apiClient.cachedId,
                    )
                    phase = "map"
                    operation.recordEvent(phase, emptyMap())
                    val domain = dto?.toDomain()
                    if (dto != null && domain != null) {
                        phase = "cache"
                        operation.recordEvent(phase, emptyMap())
                        // A caching failure is recorded and logged but does not fail the load. The
                        // decoded detail is still returned.
                        try {
                            cacheSessionDetail(
                                sessionId = sessionId,
                                dto = dto,
                                detail = domain,
                                uid = defaultSessionName,
                            )
                        } catch (e: CancellationException) {
                            throw e
                        } catch (cacheError: Exception) {
                            operation.recordEvent(
                                "cache_failed",
                                mapOf("error_type" to cacheError.javaClass.simpleName),
                            )
                            Timber.tag("AgentSessionRepository").e(
                                "cacheSessionDetail failed: %s ~ %s",
                                sessionId,
                                cacheError.message,
                            )
                        }
                    }
                    // A response that decodes to null, or maps to null, finishes as
                    // "response_missing" rather than as a failure.
                    operation.finish(if (domain == null) "response_missing" else "loaded", emptyMap())
                    return domain
                } catch (e: CancellationException) {
                    // The operation is finished with the phase it reached before cancellation is
                    // rethrown. Otherwise a cancelled load would leave it open with no final
                    // status.
                    operation.finish(
                        status = "cancelled",
                        context = mapOf("phase" to phase),
                    )
                    throw e
                } catch (error: Exception) {
                    operation.finish(
                        status = "failure",
                        context = memoryStats() + mapOf(
                            "phase" to phase,
                            "error_type" to error.javaClass.simpleName,
                        ),
                    )
                    Timber.tag("AgentSessionRepository").e(
                        "getSessionDetail error: session=%s, message=%s",
                        sessionId,
                        error.message,
                    )
                    return null
                }
            }

        suspend fun updatePinned(
            sessionId: String,
            pinned: Boolean,
        ): Boolean {
            return try {
                val apiClient = ApiClientHolder2.Factory.getInstance(application)
                apiClient.configStore.pinSession(
                    PinRequest(
                        clientInfo = apiClient.clientInfo,
                        session = sessionId,
                        pin = pinned,
                    ),
                ).code == StatusCode.CODE_0.code
            } catch (_: Exception) {
                false
            }
        }

        suspend fun cancelChat(isChat: String): Boolean {
            // A blank id returns false without calling the server.
            if (isChat.isBlank()) return false
            return try {
                val apiClient = ApiClientHolder2.Factory.getInstance(application)
                val response = apiClient.configStore.cancelChat(
                    MessageIdPayload(clientInfo = apiClient.clientInfo, isChat = isChat),
                )
                if (response.code != StatusCode.CODE_0.code) {
                    return false
                }
                if (response.data == null) {
                    return true
                }
                // With a payload present, cancellation counts as done only when it decodes with ok
                // == true.
                ApiRequests.instance.callWithDefaults(
                    data = response,
                    clazz = CancelChatResponse::class.java,
                    cachedId = apiClient.cachedId,
                )?.ok == true
            } catch (_: Exception) {
                false
            }
        }

        suspend fun submitFeedback(
            sessionId: String,
            feedback: String,
        ): Boolean {
            val name = feedback.trim()
            // The trimmed feedback is sent. A blank id or blank feedback returns false without a
            // request.
            if (sessionId.isBlank() || name.isBlank()) return false
            return try {
                val apiClient = ApiClientHolder2.Factory.getInstance(application)
                apiClient.configStore.renameSession(
                    FeedbackRequest(
                        clientInfo = apiClient.clientInfo,
                        session = sessionId,
                        name = name,
                    ),
                ).code == StatusCode.CODE_0.code
            } catch (_: Exception) {
                false
            }
        }

        suspend fun getNoteSuggestedQueries(noteId: String): AgentNoteSuggestedQueriesResponse? {
            return try {
                val apiClient = ApiClientHolder2.Factory.getInstance(application)
                val response = apiClient.configStore.getNoteSuggestedQueries(
                    NoteSuggestedQueriesRequest(
                        clientInfo = apiClient.clientInfo,
                        noteId = noteId,
                    ),
                )
                if (response.code != StatusCode.CODE_0.code || response.data == null) {
                    Timber.tag("AgentSessionRepository").e(
                        "getNoteSuggestedQueries failed: noteId=%s, code=%s, hasData=%s",
                        noteId,
                        response.code,
                        response.data != null,
                    )
                    return null
                }
                val suggestedQueriesResponse = ApiRequests.instance.callWithDefaults(
                    data = response,
                    clazz = AgentNoteSuggestedQueriesResponse::class.java,
                    cachedId = apiClient.cachedId,
                )
                // orEmpty keeps the log line working when the decoded response is null.
                val queries = suggestedQueriesResponse?.queries.orEmpty()
                val queryItems = suggestedQueriesResponse?.queryItems.orEmpty()
                Timber.tag("AgentSessionRepository").d(
                    "getNoteSuggestedQueries: noteId=%s, queryCount=%d, queries=%s, queryItemCount=%d, queryItems=%s",
                    noteId,
                    queries.size,
                    queries,
                    queryItems.size,
                    queryItems.joinToString(prefix = "[", postfix = "]") { item ->
                        "noteId=${item.noteId},title=${item.title},query=${item.query}"
                    },
                )
                suggestedQueriesResponse
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.tag("AgentSessionRepository").e(
                    "getNoteSuggestedQueries error: noteId=%s, message=%s",
                    noteId,
                    e.message,
                )
                null
            }
        }

        suspend fun fetchAllSessions(): List<AgentMemoryResponse>? {
            return try {
                val apiClient = ApiClientHolder2.Factory.getInstance(application)
                val response = apiClient.configStore.getAllSessions(
                    AllSessionsRequest(apiClient.clientInfo),
                )
                parseMemoryList(apiClient, response)
            } catch (e: CancellationException) {
                throw e
            } catch (_: Exception) {
                null
            }
        }

        // Null when the call was rejected, an empty list when nothing could be decoded
        private suspend fun parseMemoryList(
            apiClient: ApiClientHolder2,
            response: ApiResponse,
        ): List<AgentMemoryResponse>? {
            if (response.code != StatusCode.CODE_0.code || response.data == null) {
                return null
            }
            return ApiRequests.instance.callWithDefaults(
                data = response,
                clazz = Array<AgentMemoryResponse>::class.java,
                cachedId = apiClient.cachedId,
            )?.toList() ?: emptyList()
        }

        // Built only from locally cached rows, with no network call.
        suspend fun loadSessionSnapshot(uid: String): AgentSessionListResponse? {
            val sessions = agentDao.fetchHeader(uid)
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

        suspend fun fetchSessionPage(
            session: String?,
            limit: Int,
            type: String,
        ): AgentSessionListResponse? {
            return try {
                val apiClient = ApiClientHolder2.Factory.getInstance(application)
                val response = apiClient.configStore.getSessionPage(
                    SessionPageRequest(
                        clientInfo = apiClient.clientInfo,
                        updatedBeforeDt = session,
                        pageToken = limit,
                        type = type,
                    ),
                )
                if (response.code != StatusCode.CODE_0.code || response.data == null) {
                    return null
                }
                ApiRequests.instance.callWithDefaults(
                    data = response,
                    clazz = AgentSessionListResponse::class.java,
                    cachedId = apiClient.cachedId,
                )
            } catch (e: CancellationException) {
                throw e
            } catch (_: Exception) {
                null
            }
        }

        suspend fun fetchSessionSummary(
            count: Int,
            channel: String,
        ): AgentSessionListResponse? {
            // The uid is read before the request. syncPinnedItems can then skip caching if a
            // different user is signed in when the response arrives.
            val userUid = ConfigManager.UserSessionManagerCompanion.getInstance(application).getUid()
                ?: return null
            return runCatching {
                val uid = ApiClientHolder2.Factory.getInstance(application)
                val response = uid.configStore.searchSessions(
                    NoteWorkspaceRequest(
                        clientInfo = uid.clientInfo,
                        query = count.toInt(),
                        type = channel,
                    ),
                )
                if (response.code != StatusCode.CODE_0.code || response.data == null) {
                    return@runCatching null
                }
                val sTable = ApiRequests.instance.callWithDefaults(
                    data = response,
                    clazz = AgentSessionListResponse::class.java,
                    cachedId = uid.cachedId,
                ) ?: return@runCatching null
                // Returns the same response after its sessions are written to the local cache.
                sTable.apply { syncPinnedItems(this, userUid) }
            }.getOrNull()
        }

        suspend fun searchSessions(
            session: String,
            message: String,
        ): AgentSessionListResponse? {
            // The match is a case-insensitive substring test on title, last assistant reply and
            // summary. A null field never matches. For example, "Plan" matches the title "weekly
            // planning".
            val remote = agentDao.fetchHeader(session).filter { item ->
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
                session.topicDao().selectListByIdsInternal(missingTopicIds)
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

        suspend fun getLocalSessionDetail(
            sessionId: String,
            uid: String,
        ): AgentSessionDetail? {
            if (sessionId.isBlank()) return null
            val sessionEntity = agentDao.findSession(sessionId, uid) ?: return null
            // A deleted session, or one whose channel fails the eligibility check, is treated the
            // same as a missing one.
            val activeSession = sessionEntity
                .takeIf { !it.isDeleted && SyncEligibility.isEligible(it.channel) }
                ?: return null
            var messageEntities = session.chatMessageDao().getBySession(sessionId)
            // Falls back to the lookup by session and uid only when the plain session lookup finds
            // nothing.
            if (messageEntities.isEmpty()) {
                messageEntities = if (sessionId.isBlank()) {
                    emptyList()
                } else {
                    session.chatMessageDao().getBySessionAndUid(sessionId, uid)
                }
            }
            // Messages are ordered by ChatMessageComparator, not by storage order, before mapping.
            val messages = messageEntities.sortedWith(ChatMessageComparator()).map { entity ->
                val role = when (entity.role) {
                    ApiRole.USER.value -> MessageRole.USER
                    ApiRole.ASSISTANT.value -> MessageRole.ASSISTANT
                    else -> MessageRole.UNKNOWN
                }
                val toolResults = parseJsonList(entity.toolResultsJson, toolResultsType)
                val attachments = parseJsonList(entity.attachmentsJson, attachmentsType)
                val citations = parseJsonList(entity.citationsJson, citationsType)
                // Assistant messages without any visible content are tool calls
                val type = when {
                    // Order matters here. The id prefix is tested first, so a summary message with
                    // tool results stays TOOL_SUMMARY. An assistant message with tool results and
                    // blank content is TOOL, not TOOL_CALL.
                    role == MessageRole.ASSISTANT && entity.id.startsWith("tool_summary_after_") ->
                        MessageType.TOOL_SUMMARY
                    role == MessageRole.ASSISTANT && toolResults.isNotEmpty() -> MessageType.TOOL
                    role == MessageRole.ASSISTANT && entity.content.isBlank() ->
                        if (entity.reasoning.isNullOrBlank() &&
                            entity.mediaUrl.isNullOrBlank() &&
                            entity.mediaType.isNullOrBlank() &&
                            attachments.isEmpty()
                        ) {
                            MessageType.TOOL_CALL
                        } else {
                            MessageType.TEXT
                        }
                    else -> MessageType.TEXT
                }
                // A quote is built when any of its three fields is set, and it keeps the others
                // null.
                val quote = if (entity.quoteId == null && entity.quoteTitle == null && entity.quoteText == null) {
                    null
                } else {
                    MessageQuote(entity.quoteId, entity.quoteTitle, entity.quoteText)
                }
                // Blank ids are dropped and duplicates collapse to their first occurrence. Titles
                // stay null here and are filled from local data by fillMissingTitles.
                val noteRefs = (entity.references?.noteIds ?: emptyList())
                    .mapNotNull { id -> id.takeIf { !it.isBlank() } }
                    .distinct()
                    .map { NoteReference(it, null, null) }
                val topicRefs = (entity.references?.topicIds ?: emptyList())
                    .mapNotNull { id -> id.takeIf { !it.isBlank() } }
                    .distinct()
                    .map { TopicReference(it, null, null) }
                // Only ratings 1 and -1 map to feedback. Any other value, including null, means no
                // feedback.
                val feedback = when (entity.rating) {
                    1 -> "like"
                    -1 -> "dislike"
                    else -> null
                }
                AgentMessage(
                    id = entity.id,
                    role = role,
                    type = type,
                    content = entity.content,
                    sequence = entity.sequence ?: 0,
                    createdAt = entity.createdAt,
                    quote = quote,
                    attachments = attachments,
                    noteIds = noteRefs,
                    topicIds = topicRefs,
                    references = entity.references,
                    toolResults = toolResults,
                    citations = citations,
                    model = entity.model,
                    feedback = feedback,
                    status = entity.status,
                    reasoning = entity.reasoning,
                    reasoningTitle = entity.reasoningTitle,
                    mediaUrl = entity.mediaUrl,
                    mediaType = entity.mediaType,
                    toolName = entity.toolName,
                    toolCallId = entity.toolCallId,
                    tokenCount = entity.tokenCount,
                    errorCode = entity.errorCode,
                    errorMessage = entity.errorMessage,
                    latencyMs = entity.latencyMs,
                    modelProvider = entity.modelProvider,
                    cost = entity.cost,
                    sourceLabel = entity.sourceLabel,
                    sourceCount = entity.sourceCount,
                    isStreaming = entity.isStreaming,
                    parentId = entity.parentId,
                    clientMessageId = entity.clientMessageId,
                    requestId = entity.requestId,
                    suggestedQueries = entity.suggestedQueries,
                )
            }
            val info = SessionInfo(
                activeSession.id,
                activeSession.title,
                activeSession.description ?: "",
                activeSession.updatedTime?.let { Date(it) },
                activeSession.messageCount,
            )
            // The count is the number of messages loaded locally, which can differ from the
            // session's stored messageCount.
            val detail = AgentSessionDetail(info, messages, messages.size, emptyList(), false)
            // The copy returned here has missing note titles and topic names filled from local
            // records where they exist.
            return fillMissingTitles(detail)
        }

        suspend fun fetchNoteSessionItems(
            count: Int,
            channel: String,
        ): AgentSessionListResponse? {
            // A blank channel returns null without making a request.
            if (channel.isBlank()) return null
            val userUid = ConfigManager.UserSessionManagerCompanion.getInstance(application).getUid()
                ?: return null
            return runCatching {
                val uid = ApiClientHolder2.Factory.getInstance(application)
                val response = uid.configStore.searchSessions(
                    NoteWorkspaceRequest(
                        clientInfo = uid.clientInfo,
                        sourceType = "note",
                        rootFolder = channel,
                        query = count.toInt(),
                        type = null,
                    ),
                )
                if (response.code != StatusCode.CODE_0.code || response.data == null) {
                    return@runCatching null
                }
                // The decoded list is narrowed with filterBy(channel) before caching. A null
                // result means no list.
                val sTable = ApiRequests.instance.callWithDefaults(
                    data = response,
                    clazz = AgentSessionListResponse::class.java,
                    cachedId = uid.cachedId,
                )?.filterBy(channel) ?: return@runCatching null
                sTable.apply { syncPinnedItems(this, userUid) }
            }.getOrNull()
        }

        private suspend fun syncPinnedItems(
            user: AgentSessionListResponse,
            uid: String,
        ) {
            val userUid = ConfigManager.UserSessionManagerCompanion.getInstance(application).getUid()
            // Cached rows are written only for the signed-in user. A list fetched for a different
            // uid is dropped.
            if (userUid != uid) return
            val localEntities = buildList {
                // Pinned sessions go in first, then the rest. Each set is filtered by channel
                // eligibility.
                user.pinned.orEmpty().map { it.toChatSessionEntity(uid) }.filterTo(this) { SyncEligibility.isEligible(it.channel) }
                user.items.orEmpty().map { it.toChatSessionEntity(uid) }.filterTo(this) { SyncEligibility.isEligible(it.channel) }
            }
            // The uid is checked again right before writing, in case the user changed while the
            // entities were built.
            if (localEntities.isNotEmpty() && ConfigManager.UserSessionManagerCompanion.getInstance(application).getUid() == uid) {
                agentDao.updateSessions(localEntities)
            }
        }

        private suspend fun cacheSessionDetail(
            sessionId: String,
            dto: SessionDetailDto,
            detail: AgentSessionDetail,
            uid: String,
        ) {
            // This first check skips building entities when the requesting user is no longer the
            // signed-in one. The second check, just before the merge, catches a switch that
            // happens while the entities are being built.
            if (uid != ConfigManager.UserSessionManagerCompanion.getInstance(application).getUid()) return
            val sessionEntity = detail.toChatSessionEntity(
                sessionId = sessionId,
                uid = uid,
            ).copy(
                summary = dto.summary,
                chatCount = dto.chatCount,
                version = dto.version,
            )
            val messageEntities = detail.toChatMessageEntities(
                sessionId = sessionId,
                uid = uid,
            )
            // The user may have changed while the entities were being built
            if (uid != ConfigManager.UserSessionManagerCompanion.getInstance(application).getUid()) return
            agentDao.mergeTodos(sessionEntity, messageEntities, session.chatMessageDao(), session.noteDao())
            Timber.tag("AgentSessionRepository").d("cacheSessionDetail success: %s", sessionId)
        }
    }
