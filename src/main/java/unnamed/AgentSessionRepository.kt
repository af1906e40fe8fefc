package unnamed

import android.app.Application
import com.lorleto.prirelia.common.data.db.AppDatabase
import java.util.Date
import java.util.concurrent.CancellationException
import retrofit2.HttpException
import timber.log.Timber
import unnamed.ChatConverter.createSessionRecord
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

        suspend fun hasRemoteSessions(): Boolean {
            return try {
                val apiClient = ApiClientHolder2.getInstance(application)
                val response = apiClient.configApi.deleteAllMemories(
                    SessionExistsRequest(clientInfo = apiClient.getUpdatedClientInfo()),
                )
                // A non-zero code means false. Code 0 with no payload counts as true, and
                // otherwise the decoded payload must be non-null.
                if (response.code != StatusCode.CODE_0.code) {
                    return false
                }
                if (response.data == null) {
                    return true
                }
                ApiRequests.callWithDefaults(response, AgentMemoryDeleteAllResponse::class.java, apiClient.cachedId) != null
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
                val apiClient = ApiClientHolder2.getInstance(application)
                apiClient.configApi.deleteSession(
                    SessionRequest2(apiClient.getUpdatedClientInfo(), sessionId),
                ).code == StatusCode.CODE_0.code
            } catch (e: HttpException) {
                // A session the server no longer knows counts as gone
                e.code() == 404
            } catch (e: CancellationException) {
                throw e
            } catch (_: Exception) {
                false
            }
            // The index refresh runs only when the session was confirmed, which includes the 404
            // case.
            if (response) {
                val uid = ConfigManager.getInstance(application).uid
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

        suspend fun isSessionDeleted(sessionId: String): Boolean {
            // A blank id returns false without calling the server.
            if (sessionId.isBlank()) return false
            return try {
                val apiClient = ApiClientHolder2.getInstance(application)
                val response = apiClient.configApi.deleteMemory(
                    SessionDeletedRequest(clientInfo = apiClient.getUpdatedClientInfo(), sessionId = sessionId),
                )
                if (response.code != StatusCode.CODE_0.code) {
                    return false
                }
                // Code 0 with no payload counts as deleted. A payload must carry deleted == true
                // to count.
                if (response.data == null) {
                    return true
                }
                ApiRequests.callWithDefaults(response, AgentMemoryDeleteResponse::class.java, apiClient.cachedId)?.deleted == true
            } catch (e: CancellationException) {
                throw e
            } catch (_: Exception) {
                false
            }
        }

        suspend fun sendMessage(
            sessionId: String,
            userMessage: String,
            clientMessageId: String?,
        ): AgentMemoryResponse? {
                val defaultSessionName = userMessage.trim()
                // The trimmed message is what gets sent. A blank session id or an all-whitespace
                // message returns null without a request.
                if (sessionId.isBlank() || defaultSessionName.isEmpty()) return null
                return try {
                    val apiClient = ApiClientHolder2.getInstance(application)
                    val response = apiClient.configApi.updateMemory(
                        MemoryEntry(apiClient.getUpdatedClientInfo(), sessionId, defaultSessionName, clientMessageId),
                    )
                    // A non-zero code or a missing payload gives null, as does a payload that
                    // fails to decode.
                    if (response.code != StatusCode.CODE_0.code || response.data == null) {
                        return null
                    }
                    ApiRequests.callWithDefaults(response, AgentMemoryResponse::class.java, apiClient.cachedId)
                } catch (e: CancellationException) {
                    throw e
                } catch (_: Exception) {
                    null
                }
            }

//w         suspend fun fetchSuggestedQueries(): SuggestedQueriesResponse? {
//w                 return try {
//w                     val apiClient = ApiClientHolder2.getInstance(application)
//w                     val clientInfo = apiClient.getUpdatedClientInfo()
//w                     val response = apiClient.configApi.getSuggestedQueries(
//w                         SuggestedQueriesRequest(clientInfo, clientInfo.language),
//w                     )
//w                     if (response.code != StatusCode.CODE_0.code || response.data == null) {
//w                         return null
//w                     }
//w                     (ApiRequests.callWithDefaults(response, SuggestedQueriesResponse::class.java, apiClient.cachedId) as SuggestedQueriesResponse?)
//w                 } catch (e: CancellationException) {
//w                     throw e
//w                 } catch (_: Exception) {
//w                     null
//w                 }
//w             }

        suspend fun createSession(initialName: String): AgentMemoryResponse? {
            val trimmed = initialName.trim()
            // A blank name after trimming returns null without calling the server. The trimmed
            // value is sent as the purpose.
            if (trimmed.isEmpty()) return null
            return try {
                val apiClient = ApiClientHolder2.getInstance(application)
                val response = apiClient.configApi.getUserMemory(
                    TimedTextContent(clientInfo = apiClient.getUpdatedClientInfo(), content = trimmed),
                )
                if (response.code != StatusCode.CODE_0.code || response.data == null) {
                    return null
                }
                ApiRequests.callWithDefaults(response, AgentMemoryResponse::class.java, apiClient.cachedId)
            } catch (e: CancellationException) {
                throw e
            } catch (_: Exception) {
                null
            }
        }

        suspend fun getSessionDetail(sessionId: String): AgentSessionDetail? {
                val defaultSessionName = ConfigManager.getInstance(application).uid
                    ?: return null
                val operation = IncidentDiagnostics.startOperation(
                    area = "agent",
                    name = "session_detail",
                    data = memoryStats(),
                )
                operation.recordEvent("request", emptyMap())
                // Tracks the last stage entered, so a failure or cancellation reports whether it
                // happened during the request, the decode, the map or the cache step.
                var phase = "request"
                try {
                    val apiClient = ApiClientHolder2.getInstance(application)
                    val response = apiClient.configApi.getSession(
                        SessionRequest(
                            clientInfo = apiClient.getUpdatedClientInfo(),
                            sessionId = sessionId,
                        ),
                    )
                    val data = response.data
                    // The rejection is finished and logged with the server code and whether any
                    // payload came back.
                    if (response.code != StatusCode.CODE_0.code || data == null) {
                        operation.finish(
                            outcome = "rejected",
                            data = mapOf(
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
                    val dto = ApiRequests.callWithDefaults(response, SessionDetailDto::class.java, apiClient.cachedId)
                    phase = "map"
                    operation.recordEvent(phase, emptyMap())
                    val domain = dto?.let(::toDomain)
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
                        outcome = "cancelled",
                        data = mapOf("phase" to phase),
                    )
                    throw e
                } catch (error: Exception) {
                    operation.finish(
                        outcome = "failure",
                        data = memoryStats() + mapOf(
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
                val apiClient = ApiClientHolder2.getInstance(application)
                apiClient.configApi.pinSession(
                    PinRequest(
                        clientInfo = apiClient.getUpdatedClientInfo(),
                        session = sessionId,
                        pin = pinned,
                    ),
                ).code == StatusCode.CODE_0.code
            } catch (e: CancellationException) {
                throw e
            } catch (_: Exception) {
                false
            }
        }

//w         suspend fun cancelChat(isChat: String): Boolean {
//w             // A blank id returns false without calling the server.
//w             if (isChat.isBlank()) return false
//w             return try {
//w                 val apiClient = ApiClientHolder2.getInstance(application)
//w                 val response = apiClient.configApi.cancelChat(
//w                     MessageIdPayload(apiClient.getUpdatedClientInfo(), isChat),
//w                 )
//w                 if (response.code != StatusCode.CODE_0.code) {
//w                     return false
//w                 }
//w                 if (response.data == null) {
//w                     return true
//w                 }
//w                 // With a payload present, cancellation counts as done only when it decodes with ok
//w                 // == true.
//w                 (ApiRequests.callWithDefaults(response, CancelChatResponse::class.java, apiClient.cachedId) as CancelChatResponse?)?.ok == true
//w             } catch (_: Exception) {
//w                 false
//w             }
//w         }

        suspend fun submitFeedback(
            sessionId: String,
            feedback: String,
        ): Boolean {
            val name = feedback.trim()
            // The trimmed feedback is sent. A blank id or blank feedback returns false without a
            // request.
            if (sessionId.isBlank() || name.isBlank()) return false
            return try {
                val apiClient = ApiClientHolder2.getInstance(application)
                apiClient.configApi.renameSession(
                    FeedbackRequest(
                        clientInfo = apiClient.getUpdatedClientInfo(),
                        session = sessionId,
                        name = name,
                    ),
                ).code == StatusCode.CODE_0.code
            } catch (e: CancellationException) {
                throw e
            } catch (_: Exception) {
                false
            }
        }

        suspend fun getNoteSuggestedQueries(noteId: String): AgentNoteSuggestedQueriesResponse? {
            return try {
                val apiClient = ApiClientHolder2.getInstance(application)
                val response = apiClient.configApi.getNoteSuggestedQueries(
                    NoteSuggestedQueriesRequest(
                        clientInfo = apiClient.getUpdatedClientInfo(),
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
                val suggestedQueriesResponse = ApiRequests.callWithDefaults(response, AgentNoteSuggestedQueriesResponse::class.java, apiClient.cachedId)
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
                        "queryId=${item.queryId},detail=${item.detail},query=${item.query}"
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
                val apiClient = ApiClientHolder2.getInstance(application)
                val response = apiClient.configApi.listMemories(
                    SessionListRequest(apiClient.getUpdatedClientInfo()),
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
            response: ErrorResponse,
        ): List<AgentMemoryResponse>? {
            if (response.code != StatusCode.CODE_0.code || response.data == null) {
                return null
            }
            return ApiRequests.callWithDefaults(response, Array<AgentMemoryResponse>::class.java, apiClient.cachedId)?.toList() ?: emptyList()
        }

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

        suspend fun fetchSessionPage(
            query: String,
            limit: Int,
            cursor: String?,
        ): AgentSessionListResponse? {
            return try {
                val apiClient = ApiClientHolder2.getInstance(application)
                val response = apiClient.configApi.searchSessions(
                    SearchNotesRequest(
                        clientInfo = apiClient.getUpdatedClientInfo(),
                        keyword = query,
                        limit = limit,
                        cursor = cursor,
                    ),
                )
                if (response.code != StatusCode.CODE_0.code || response.data == null) {
                    return null
                }
                ApiRequests.callWithDefaults(response, AgentSessionListResponse::class.java, apiClient.cachedId)
            } catch (e: CancellationException) {
                throw e
            } catch (_: Exception) {
                null
            }
        }

        suspend fun fetchSessionSummary(
            limit: Int,
            cursor: String?,
        ): AgentSessionListResponse? {
            // The uid is read before the request. syncPinnedItems can then skip caching if a
            // different user is signed in when the response arrives.
            val userUid = ConfigManager.getInstance(application).uid
                ?: return null
            return runCatching {
                val uid = ApiClientHolder2.getInstance(application)
                val response = uid.configApi.listSessions(
                    NoteSearchRequest(
                        clientInfo = uid.getUpdatedClientInfo(),
                        limit = limit,
                        cursor = cursor,
                    ),
                )
                if (response.code != StatusCode.CODE_0.code || response.data == null) {
                    return@runCatching null
                }
                val sTable = ApiRequests.callWithDefaults(response, AgentSessionListResponse::class.java, uid.cachedId) ?: return@runCatching null
                // Returns the same response after its sessions are written to the local cache. A
                // failed cache write is logged and the response is still returned.
                sTable.apply {
                    try {
                        syncPinnedItems(this, userUid)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (cacheError: Exception) {
                        Timber.tag("AgentSessionRepository").e(
                            "syncPinnedItems failed: %s",
                            cacheError.message,
                        )
                    }
                }
            }.onFailure { if (it is CancellationException) throw it }.getOrNull()
        }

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
//w                 val uid = ApiClientHolder2.getInstance(application)
//w                 val response = uid.configApi.searchSessions(
//w                     NoteWorkspaceRequest(
//w                         clientInfo = uid.getUpdatedClientInfo(),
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
//w                 val sTable = (ApiRequests.callWithDefaults(response, AgentSessionListResponse::class.java, uid.cachedId) as AgentSessionListResponse?)?.filterBy(channel) ?: return@runCatching null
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

        private suspend fun cacheSessionDetail(
            sessionId: String,
            dto: SessionDetailDto,
            detail: AgentSessionDetail,
            uid: String,
        ) {
            // This first check skips building entities when the requesting user is no longer the
            // signed-in one. The second check, just before the merge, catches a switch that
            // happens while the entities are being built.
            if (uid != ConfigManager.getInstance(application).uid) return
            val sessionEntity = detail.createSessionRecord(
                localSessionId = sessionId,
                uid = uid,
            ).copy(
                summary = dto.summary,
                chatCount = dto.chatCount,
                version = dto.version,
            )
            val messageEntities = ChatConverter.toMessageEntities(
                detail = detail,
                localSessionId = sessionId,
                uid = uid,
            )
            // The user may have changed while the entities were being built
            if (uid != ConfigManager.getInstance(application).uid) return
            agentDao.mergeTodoSession(sessionEntity, messageEntities, session.chatDao(), session.noteDao())
            Timber.tag("AgentSessionRepository").d("cacheSessionDetail success: %s", sessionId)
        }
    }
