/*
 * Converts cloud agent session data into local chat message and session records, and session
 * records into list entries. toMessageEntities builds one ChatMessage per cloud message, writes
 * tool displays, attachments and citations as JSON through toJson, then fills the remaining fields
 * with copyMessageFields. parseList with the TypeTokens below reads those JSON lists back. The
 * record converters switch timestamps between epoch millis and Date. toSessionDraft prefers
 * summary over lastAssistantReply and sessionState over state.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.Date
import java.util.Locale

/**
 * 会话数据转换
 */
object ChatConverter {
    /**
     * Generic list types are erased at runtime, so these TypeTokens carry the element type Gson
     * needs when parseList reads the stored JSON.
     */
    val toolDisplayListType: Type = object : TypeToken<List<AgentSessionToolDisplay>>() {}.type
    val attachmentListType: Type = object : TypeToken<List<DomainAttachment>>() {}.type
    val citationListType: Type = object : TypeToken<List<AgentSessionCitation>>() {}.type
    
    /**
     * 复制消息文件字段
     */
    fun copyMessageFields(
        localMessage: ChatMessage,
        message: AgentSessionMessage,
    ) {
        with(message) {
            localMessage.apply {
                reasoning = this@with.reasoning
                reasoningContent = this@with.reasoningContent
                metadata = this@with.metadata
                prompt = this@with.prompt
                tokens = this@with.tokens ?: 0
                fileName = this@with.fileName
                filePath = this@with.filePath
                fileSize = this@with.fileSize
                fileHash = this@with.fileHash
                duration = this@with.duration
                preSessionId = this@with.preSessionId
                // An unknown or null preState code falls back to PreState.DEFAULT's code, and a
                // null tokens value becomes 0.
                preState = PreState.entries.find {
                    it.code == (this@with.preState ?: 0)
                }?.code ?: PreState.DEFAULT.code
                todoNotification = this@with.todoNotification ?: false
                publishUrl = this@with.publishUrl
                todos = this@with.todos
                
                // citations 回退
                if (this@with.citations.isEmpty() && this@with.source != null) {
                    // The single legacy source is copied only when the citations list is empty.
                    // Otherwise the local source is left as it was.
                    source = this@with.source
                }
                // attachments 回退
                if (this@with.attachments.isEmpty() && this@with.attachment != null) {
                    // Same fallback for attachments: the single attachment is copied only when the
                    // list is empty.
                    attachment = this@with.attachment
                }
            }
        }
    }
    
    /**
     * 解析列表
     */
    fun parseList(
        json: String?,
        type: Type,
    ): List<Any?> = run {
        // Never throws. A null or blank input, a null Gson result or any parse exception all give
        // an empty list.
        if (json.isNullOrBlank()) {
            emptyList()
        } else {
            try {
                ApiRequests.gson.fromJson<List<Any?>>(json, type) ?: emptyList()
            } catch (_: Exception) {
                emptyList()
            }
        }
    }
    
    /**
     * 转 json
     */
    fun toJson(
        list: List<Any?>?,
    ): String? = run {
        // A null or empty list gives null rather than "[]", and a serialization exception also
        // gives null.
        if (list.isNullOrEmpty()) {
            null
        } else {
            try {
                ApiRequests.gson.toJson(list)
            } catch (_: Exception) {
                null
            }
        }
    }
    
    /**
     * 云端消息转本地表
     */
    fun toMessageEntities(
        detail: AgentSessionDetail,
        localSessionId: String,
        uid: String,
    ): ArrayList<ChatMessage> = run {
        // Each message's position is its index in detail.messages, so the cloud order is kept.
        detail.messages.mapIndexedTo(
            destination = arrayListOf(),
        ) { index, message ->
            // 迁移关联数据到 parts
            val noteIds = message
                .noteIds.map {
                    it.id
                }.filter(CharSequence::isNotBlank).toSet().toList()
            val topicIds = message
                .topicIds.map { 
                    it.id
                }.filter(CharSequence::isNotBlank).toSet().toList()
            val hasLegacy = noteIds.isNotEmpty() || topicIds.isNotEmpty()
            val scheduleFollowup = message.isScheduleFollowupMessage
            // Parts are kept as they are unless there are legacy ids or a schedule follow-up. In
            // that case a missing parts object starts from a default one, and noteIds and topicIds
            // are replaced only when legacy ids exist.
            val parts = if (!hasLegacy && !scheduleFollowup) {
                message.parts
            } else {
                var part = message.parts ?: AgentSessionMessageParts()
                if (hasLegacy) {
                    part = part.copy(
                        noteIds = noteIds,
                        topicIds = topicIds,
                    )
                }
                if (scheduleFollowup) {
                    part = part.copy(isScheduleFollowup = true)
                }
                part
            }
            // updateTime is set from createTime. Feedback "like" or "dislike" in any case maps to
            // 1 or -1, and anything else maps to null.
            ChatMessage(
                id = message.id,
                uid = uid,
                sessionId = localSessionId,
                position = index,
                sender = when (message.role) {
                    // Every role other than USER, including unknown ones, is stored as the
                    // assistant.
                    MessageRole.USER -> ChatRole.USER.value
                    MessageRole.ASSISTANT -> ChatRole.ASSISTANT.value
                    else -> ChatRole.ASSISTANT.value
                },
                content = message.content,
                promptId = message.promptId,
                card = message.card,
                cardType = message.cardType.orEmpty(),
                state = message.state,
                createTime = message.createTime,
                updateTime = message.createTime,
                toolDisplays = toJson(message.toolDisplays),
                agentAttachments = toJson(message.attachments),
                agentCitations = toJson(message.citations),
                feedback = when (message.feedback?.lowercase(Locale.ROOT)) {
                    "like" -> 1
                    "dislike" -> -1
                    else -> null
                },
                runId = message.runId,
                parentMessageId = message.branchMeta?.parentMessageId,
                siblingCount = message.branchMeta?.siblingCount,
                activeSiblingIndex = message.branchMeta?.activeSiblingIndex,
                parts = parts,
            ).apply {
                // Runs after construction and sets the fields the constructor doesn't take.
                copyMessageFields(this, message)
            }
        }
    }
    
    /**
     * 会话记录转会话条目
     */
    fun AgentSessionRecord.toSessionEntity(): AgentSessionItemResponse {
        // Epoch-millis times become Date, and null times stay null.
        return AgentSessionItemResponse(
            id = id,
            title = title,
            summary = summary,
            lastActiveTime = lastActiveTime?.let(::Date),
            createTime = createTime?.let(::Date),
            chatCount = chatCount,
            version = version,
            isPinned = isPinned,
            state = state,
            channel = channel,
            noteId = noteId,
            lastAssistantReply = lastAssistantReply,
        )
    }

    /**
     * 详情转草稿
     */
    fun AgentSessionDetail.createSessionRecord(
        localSessionId: String,
        uid: String,
    ): AgentSessionRecord {
        // Creates a new unpinned record under the local id. chatCount comes from messageCount, and
        // updateTime is the current time.
        return AgentSessionRecord(
            id = localSessionId,
            uid = uid,
            title = session.title,
            modelName = session.modelName,
            chatCount = messageCount,
            isPinned = false,
            createTime = session.createTime?.time,
            updateTime = System.currentTimeMillis(),
        )
    }
    
    /**
     * 云端会话转草稿
     */
    fun AgentSessionItemResponse.toSessionDraft(
        uid: String,
    ) = AgentSessionRecord(
        id = id,
        uid = uid,
        title = title,
        summary = summary ?: lastAssistantReply,
        lastAssistantReply = lastAssistantReply,
        chatCount = chatCount,
        version = version,
        isPinned = isPinned,
        lastActiveTime = lastActiveTime?.time,
        state = sessionState ?: state,
        channel = channel,
        noteId = noteId,
        createTime = createTime?.time,
    )
}
