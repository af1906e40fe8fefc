package unnamed

/**
 * A null response still yields a session: id and modelName become empty strings, and state prefers
 * sessionState, then state, then 3.
 */
private fun toDomain(u: AgentSessionResponse?): AgentSessionInfo = AgentSessionInfo(
    createTime = u?.createTime,
    id = u?.id ?: "",
    title = u?.title,
    modelName = u?.modelName ?: "",
    state = u?.sessionState ?: u?.state ?: 3
)

/**
 * Builds the session from detail.session, then lets detail.sessionState, when present, override
 * the state chosen there; e.g. nested state 1 with a detail sessionState of 2 gives 2.
 */
fun toDomain(detail: SessionDetailDto): AgentSessionDetail {
    val session = toDomain(detail.session).let { it.copy(state = detail.sessionState ?: it.state) }
    return AgentSessionDetail(
        session = session,
        messages = (detail.messages ?: emptyList()).map(::toDomain),
        messageCount = detail.messageCount,
        files = (detail.files ?: emptyList()).map(::toDomain),
        activeRun = detail.activeRun
    )
}

private fun toDomain(x: AgentSessionSkill): AgentSessionSkill = AgentSessionSkill(
    id = x.id,
    name = x.name
)

private fun toDomain(q: AgentSessionNoteRefResponse): DomainNoteRef = DomainNoteRef(
    id = q.id,
    title = q.title,
    url = q.url
)

private fun toDomain(q: AgentSessionTopicRef2): AgentSessionTopicRef = AgentSessionTopicRef(
    id = q.id,
    name = q.name,
    url = q.url
)

/**
 * The data field is carried over unchanged as dataBase64; no decoding happens here.
 */
private fun toDomain(s: AskAttachmentItem): DomainAttachment = DomainAttachment(
    dataBase64 = s.data,
    filename = s.filename,
    id = s.id,
    mimeType = s.mimeType,
    name = s.name,
    size = s.size,
    title = s.title,
    type = s.type,
    url = s.url
)

private fun toDomain(c: AgentSessionFileResponse): AgentSessionFile = AgentSessionFile(
    cosUrl = c.cosUrl,
    filename = c.filename,
    fileSize = c.fileSize,
    id = c.id,
    messageId = c.messageId,
    mimeType = c.mimeType
)

/**
 * A missing uuid becomes an empty string; every other field passes through as is.
 */
private fun toDomain(x: AgentSessionCitationResponse): AgentSessionCitation = AgentSessionCitation(
    index = x.index,
    uuid = x.uuid ?: "",
    title = x.title,
    url = x.url,
    noteId = x.noteId,
    sourceType = x.sourceType,
    content = x.content,
    tool = x.tool,
    score = x.score,
    contentId = x.contentId,
    fieldType = x.fieldType,
    fieldName = x.fieldName,
    sessionId = x.sessionId,
    favicon = x.favicon,
    createTime = x.createTime,
    editTime = x.editTime,
    updateTime = x.updateTime
)

/**
 * displayPayload is kept only as its toString() text, so its structure is not mapped; a null
 * payload stays null.
 */
private fun toDomain(o: AgentSessionToolDisplayResponse): AgentSessionToolDisplay = AgentSessionToolDisplay(
    argsInputText = o.argsInputText,
    citations = (o.citations ?: emptyList()).map(::toDomain),
    content = o.content,
    displayPayloadRaw = o.displayPayload?.toString(),
    icon = o.icon,
    isSummary = o.isSummary,
    name = o.name,
    toolCallId = o.toolCallId
)

private fun toDomain(m: AgentSessionMessageResponse): AgentSessionMessage {
    // Sibling info is created when any one of the three branch fields is present; a message with
    // none of them gets a null branchMeta.
    val siblingInfo = if (m.parentMessageId != null || m.siblingCount != null || m.activeSiblingIndex != null) {
        MessageSiblingInfo(
            parentMessageId = m.parentMessageId,
            activeSiblingIndex = m.activeSiblingIndex,
            siblingCount = m.siblingCount
        )
    } else {
        null
    }

    // role and type are compared after lowercase(), so "Tool_Call" maps to TOOL_CALL, and any
    // unlisted value maps to UNKNOWN rather than throwing.
    return AgentSessionMessage(
        id = m.id,
        role = when (m.role.lowercase()) {
            "user" -> MessageRole.USER
            "assistant" -> MessageRole.ASSISTANT
            else -> MessageRole.UNKNOWN
        },
        type = when (m.type.lowercase()) {
            "text" -> StreamEventType.TEXT
            "tool_call" -> StreamEventType.TOOL_CALL
            "tool" -> StreamEventType.TOOL
            "tool_result" -> StreamEventType.TOOL_RESULT
            "tool_args_delta" -> StreamEventType.TOOL_ARGS_DELTA
            "tool_args_done" -> StreamEventType.TOOL_ARGS_DONE
            "tool_summary" -> StreamEventType.TOOL_SUMMARY
            "done" -> StreamEventType.DONE
            "aborted" -> StreamEventType.ABORTED
            "error" -> StreamEventType.ERROR
            "session" -> StreamEventType.SESSION
            "title" -> StreamEventType.TITLE
            "content_source" -> StreamEventType.CONTENT_SOURCE
            "sources" -> StreamEventType.SOURCES
            "usage" -> StreamEventType.USAGE
            "replay_done" -> StreamEventType.REPLAY_DONE
            else -> StreamEventType.UNKNOWN
        },
        isScheduleFollowup = m.isScheduleFollowup,
        content = m.content,
        state = m.state,
        createTime = m.createTime,
        branchMeta = siblingInfo,
        attachments = (m.attachments ?: emptyList()).map(::toDomain),
        noteIds = (m.noteIds ?: emptyList()).map(::toDomain),
        topicIds = (m.topicIds ?: emptyList()).map(::toDomain),
        parts = m.parts,
        skills = (m.skills ?: emptyList()).map(::toDomain),
        toolDisplays = (m.toolDisplays ?: emptyList()).map(::toDomain),
        citations = (m.citations ?: emptyList()).map(::toDomain),
        runId = m.runId,
        feedback = m.feedback,
        promptId = m.promptId,
        card = m.card,
        cardType = m.cardType,
        reasoning = m.reasoning,
        reasoningContent = m.reasoningContent,
        metadata = m.metadata,
        prompt = m.prompt,
        tokens = m.tokens,
        fileName = m.fileName,
        filePath = m.filePath,
        fileSize = m.fileSize,
        fileHash = m.fileHash,
        duration = m.duration,
        preSessionId = m.preSessionId,
        preState = m.preState,
        todos = m.todos,
        todoNotification = m.todoNotification,
        source = m.source,
        attachment = m.attachment,
        publishUrl = m.publishUrl
    )
}
