/*
 * Turns one loaded conversation into the ordered list of chat items shown in the ask screen. User
 * messages become Ask items, and runs of consecutive assistant messages merge into one Answer
 * item. A pending question from the local question cache can be placed in front as an Ask item
 * plus a loading item. As it walks the messages, the function gathers citations by key and
 * per-answer retrieval indexes in thinkingOrder, and it can update optional diagnostic counters.
 * It returns the items, the per-answer indexes, a citation index built from every citation, and a
 * flag that says whether the pending-question items were added.
 */
package unnamed

import com.lorleto.prirelia.common.data.protocols.AskAICompletionChoice
import com.lorleto.prirelia.common.ui.ask.AskChatHelpers
import com.lorleto.prirelia.common.ui.ask.AskChatState
import com.lorleto.prirelia.common.ui.ask.AskContent
import com.lorleto.prirelia.common.ui.ask.AskSelectedItemStateApplier
import java.util.concurrent.CancellationException

/**
 * When includeResolvedTopics is true, topic and note names are looked up through
 * loadReferencedNotesAndTopics. When it is false, they are read from each user message's own
 * topicIds and noteIds. Diagnostic counters are updated only when a progress object is passed.
 */
private suspend fun AskChatState.buildChatItems(
        conversation: DomainSessionDetail,
        includeResolvedTopics: Boolean = true,
        progress: StreamProgress? = null
    ): BuiltChatItems? {
        val ctx = appContext
        val messages = conversation.messages
            collectSkills(messages)

            val notes: Map<String, String>
            val topics: Map<String, String>
            if (includeResolvedTopics) {
                val referenceMaps = loadReferencedNotesAndTopics(conversation)
                notes = referenceMaps.notes
                topics = referenceMaps.topics
            } else {
                notes = emptyMap()
                topics = emptyMap()
            }

            val chatItems = mutableListOf<AskMessage>()
            // The live session id wins. Otherwise the conversation's own id is used when it is not
            // blank, and null is used when it is blank. This value only ends up as the sessionId
            // of the ChatMessage built from an assistant message's card data.
            val currentSessionId =
                _currentSession.value?.id ?: conversation.session.id.takeIf { it.isNotBlank() }
            // Keyed by the id of each Answer item. It is filled through collectAnswerCitations and
            // returned, and its size is reported as the progress sourceCount.
            val thinkingOrder = mutableMapOf<String, ProtocolIndexCache>()
            // Citations without a key are dropped. For a repeated key, the one met later in the
            // conversation replaces the earlier one.
            val citations = mutableMapOf<String, AskAICompletionChoice.RetrievalData>()
            // Index of the last USER message, or -1 if there is none. For example, roles USER,
            // ASSISTANT, USER, ASSISTANT give 2.
            val lastUserMessageIndex = (0 until conversation.messages.size)
                .lastOrNull { conversation.messages[it].role == MessageRole.USER } ?: -1

            val accountId = ctx.getPreferences().getAccountId()
            var pendingQuestion: QuestionCache.Question? = null
            // The pending-question lookup needs an account id. The active entry for this session
            // is tried first. The match by create time, account and title is tried only when the
            // conversation has no messages yet.
            if (accountId != null) {
                val questionCache = PendingStores.questionCache
                pendingQuestion = questionCache.findActiveEntry(accountId, conversation.session.id)
                if (pendingQuestion == null && conversation.messages.isEmpty()) {
                    pendingQuestion = questionCache.findMatching(
                        conversation.session.createTime?.time,
                        accountId,
                        conversation.session.title
                    )
                }
            }
            if (pendingQuestion != null) {
                val requestId = pendingQuestion.requestId
                // The cached question and a loading placeholder are added only while the
                // conversation holds no user message. The ":loading" suffix keeps the
                // placeholder's id apart from the Ask item's id.
                if (lastUserMessageIndex < 0) {
                    chatItems.add(AskMessage(ChatItemKind.Ask, text = pendingQuestion.text, id = requestId))
                    chatItems.add(AskMessage(ChatItemKind.Loading, id = "$requestId:loading"))
                }
            }
            conversation.messages.forEachIndexed { index, message ->
                // Progress tracking must never break building the items, so its errors are swallowed
                if (progress != null) {
                    try {
                        // The counters move only when incident diagnostics are on. The count is
                        // raised before the inner try, so a failure while summing lengths still
                        // counts the message.
                        if (IncidentDiagnostics.isEnabled()) {
                            progress.count++
                            try {
                                progress.contentLength += message.content.length.toLong()
                                progress.citationCount += message.citations.size.toLong()
                                progress.toolDisplayCount += message.toolDisplays.size.toLong()
                                val count = progress.count
                                // A snapshot is logged only when this progress object's count
                                // reaches exactly 32, 128 or 512. It is not logged on every
                                // message.
                                if (count == 32 || count == 128 || count == 512) {
                                    progress.snapshot()?.let { progress.sink.log("progress", it) }
                                }
                            } catch (e: CancellationException) {
                                // Cancellation is rethrown so that coroutine cancellation still
                                // stops the build. Any other exception from the diagnostics is
                                // ignored.
                                throw e
                            } catch (e: Exception) {
                            }
                        }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                    }
                }
                when (message.role) {
                    MessageRole.USER -> {
                        // A prompt card is looked up only for a non-blank promptId. A null or
                        // blank id leaves preCard null.
                        val preCard = message.promptId
                            ?.takeIf { it.isNotBlank() }
                            ?.let { promptId -> ctx.getPreferences().getPromptCard(promptId) }
                        val attachments = message.attachments.map { attachment ->
                            val type = attachment.type?.takeIf { it == "event" || it == "todo" }
                                ?: if (attachment.isImage) "image" else "document"
                            AttachmentData(
                                attachment.title ?: attachment.filename,
                                type,
                                attachment.name ?: attachment.filename,
                                attachment.id,
                                attachment.filename,
                                attachment.mimeType,
                                attachment.size,
                                attachment.data,
                                attachment.url,
                            )
                        }
                        val hasInlineTopicPayload = attachments.any { att ->
                            att.type == "event" ||
                                att.type == "todo"
                        }
                        val text: String
                        val inlineBlocks: List<AttachmentData>
                        if (hasInlineTopicPayload) {
                            text = message.content
                            inlineBlocks = emptyList()
                        } else {
                            // "[Event]" / "[Todo]" blocks in the text become attachments of their own
                            val lines = message.content.split('\n')
                            val markers = mapOf(
                                "[Event]" to ("event" to "Title:"),
                                "[Todo]" to ("todo" to "Content:"),
                            )
                            val headers = lines.indices.mapNotNull { lineIndex ->
                                markers[lines[lineIndex].trim()]?.let { marker -> lineIndex to marker }
                            }
                            val firstHeader = headers.firstOrNull()
                            if (firstHeader == null) {
                                text = message.content
                                inlineBlocks = emptyList()
                            } else {
                                inlineBlocks = headers.mapIndexedNotNull { position, (start, marker) ->
                                    val end = headers.getOrNull(position + 1)?.first ?: lines.size
                                    val blockLines = lines.subList(start, end)
                                    val blockText = blockLines.joinToString("\n").trim()
                                    if (blockText.isEmpty()) {
                                        null
                                    } else {
                                        val title = fieldValue(marker.second, blockLines)
                                        val attachmentId = fieldValue("Attachment id:", blockLines)
                                            ?: fieldValue("Id:", blockLines)
                                        AttachmentData(title, marker.first, title, attachmentId, data = blockText)
                                    }
                                }
                                // Only the lines before the first header remain as the message
                                // text. Everything after that header belongs to the blocks.
                                text = lines.subList(0, firstHeader.first).joinToString("\n").trim()
                            }
                        }

                        val referencedTopics: List<AttachmentData>
                        val referencedNotes: List<AttachmentData>
                        // Without resolution, the message's own topic and note entries supply
                        // names and urls.
                        if (!includeResolvedTopics) {
                            referencedTopics = message.topicIds.map { topic ->
                                AttachmentData(topic.name, "topic", topic.name, topic.id, url = topic.url)
                            }
                            referencedNotes = message.noteIds.map { note ->
                                AttachmentData(note.title, "note", note.title, note.id, url = note.url)
                            }
                        } else {
                            // With resolution, ids come from message.parts. An id missing from the
                            // loaded maps gets a null name, and these attachments carry no url.
                            referencedTopics = (message.parts?.topicIds ?: emptyList()).map { topicId ->
                                val topicName = topics[topicId]
                                AttachmentData(topicName, "topic", topicName, topicId)
                            }
                            referencedNotes = (message.parts?.noteIds ?: emptyList()).map { noteId ->
                                val noteTitle = notes[noteId]
                                AttachmentData(noteTitle, "note", noteTitle, noteId)
                            }
                        }

                        // Each id is looked up first in the message's own skills and then in
                        // skillNameCache. Unknown ids and blank names are dropped, and duplicates
                        // are removed while keeping first-seen order.
                        val skillNameMap = message.skills.associate { it.id to it.name }
                        val enabledSkillNames = (message.parts?.enabledSkillIds ?: emptyList())
                            .asSequence()
                            .mapNotNull { id -> skillNameMap[id] ?: skillNameCache[id] }
                            .filter { it.isNotBlank() }
                            .distinct()
                            .toList()

                        // The attachment order is fixed: topics, then notes, then real
                        // attachments, then blocks parsed from the text.
                        val mergedAttachments = referencedTopics + referencedNotes + attachments + inlineBlocks

                        chatItems.add(
                            AskMessage(
                                ChatItemKind.Ask,
                                id = message.id,
                                cards = listOf(
                                    AskCard(
                                        text = text,
                                        attachments = mergedAttachments,
                                        preCard = preCard,
                                        skills = enabledSkillNames,
                                        chatItemId = message.id,
                                        parentId = message.id,
                                        parentType = message.type.name.lowercase(),
                                        state = message.state,
                                        runId = message.runId,
                                        citations = message.citations,
                                        toolDisplays = message.toolDisplays,
                                        selectedSiblingId = message.branchMeta?.parentMessageId,
                                        createTime = message.createTime,
                                        isClickable = true,
                                        scheduleFollowupMessage = message.isScheduleFollowupMessage,
                                    ),
                                ),
                            ),
                        )
                    }

                    MessageRole.ASSISTANT -> {
                        // When there is no user message, lastUserMessageIndex is -1 and nothing is
                        // skipped. Otherwise, only ask-user-input messages that come after the
                        // last user message are shown.
                        if (message.hasAskUserInput() && index < lastUserMessageIndex) {
                            return@forEachIndexed
                        }
                        // Citations are collected before the type check below. A message that
                        // produces no card still adds its own citations and those of its tool
                        // displays to the global index.
                        message.citations.forEach { source ->
                            val mapped = source.toCitation()
                            val key = mapped.key() ?: return@forEach
                            citations[key] = mapped
                        }
                        message.toolDisplays.forEach { display ->
                            display.citations
                                .asSequence()
                                .map { source -> source.toCitation() }
                                .forEach { source ->
                                    val key = source.key()
                                    if (key != null) {
                                        citations[key] = source
                                    }
                                }
                        }

                        // A ChatMessage is built only when the card data is not blank. It is then
                        // set as pendingAction on every answer card this message produces.
                        var newCard: ChatMessage? = null
                        message.card?.let { data ->
                            if (!data.isBlank()) {
                                val created = ChatMessage(
                                    id = message.id,
                                    sessionId = currentSessionId,
                                    sessionDetailId = conversation.session.id,
                                    role = ChatRole.ASSISTANT.value,
                                    content = message.content,
                                    promptId = message.promptId,
                                    cardData = data,
                                    cardType = message.cardType ?: "",
                                    state = message.state,
                                    createdAt = message.createTime,
                                    updatedAt = message.createTime,
                                )
                                ChatConverter.copyMessageFields(created, message)
                                newCard = created
                            }
                        }
                        // Each branch yields either no content or one content entry. An empty list
                        // means the message adds no card and does not touch the Answer items.
                        val content = when (message.type) {
                            MessageType.TEXT -> listOf(AskContent.TextMessage(text = message.content))
                            MessageType.TITLE -> if (message.content.isNullOrBlank()) emptyList() else listOf(AskContent.TextMessage(text = message.content))
                            MessageType.TOOL_CALL,
                            MessageType.TOOL -> if (message.content.isNullOrBlank() && message.toolDisplays.isEmpty()) emptyList() else listOf(
                                AskChatHelpers.createToolItem(message, ToolItemKind.Tool)
                            )

                            MessageType.TOOL_ARGS_DELTA,
                            MessageType.TOOL_ARGS_DONE -> if (message.content.isNullOrBlank()) emptyList() else listOf(AskContent.TextMessage(text = message.content))

                            // A tool result is shown only when it asks the user for input. Other
                            // tool results produce nothing.
                            MessageType.TOOL_RESULT -> if (message.hasAskUserInput()) listOf(AskChatHelpers.createToolItem(message, ToolItemKind.ToolResult)) else emptyList()

                            MessageType.TOOL_SUMMARY -> listOf(AskChatHelpers.createToolItem(message, ToolItemKind.ToolSummary))
                            MessageType.SESSION,
                            MessageType.SOURCES,
                            MessageType.USAGE,
                            MessageType.DONE,
                            MessageType.ABORTED,
                            MessageType.ERROR,
                            MessageType.REPLAY_DONE,
                            MessageType.CONTENT_SOURCE -> emptyList()

                            // When the content is blank, the titles of the tool displays, one per
                            // line, are used instead. If those are also blank, the message adds
                            // nothing.
                            MessageType.UNKNOWN -> {
                                val fallbackText = message.content.ifBlank {
                                    message.toolDisplays.joinToString(separator = "\n") { item -> item.title }
                                }
                                if (fallbackText.isBlank()) {
                                    emptyList()
                                } else {
                                    listOf(AskContent.TextMessage(fallbackText, "", "", emptyList()))
                                }
                            }
                        }
                        val answerCards = ArrayList<AskCard>()
                        content.forEach { parsed ->
                            val card = AskCard(
                                chatItemId = message.id,
                                parentId = message.id,
                                parentType = message.type.name.lowercase(),
                                state = message.state,
                                runId = message.runId,
                                citations = message.citations,
                                selectedSiblingId = message.branchMeta?.parentMessageId,
                                createTime = message.createTime,
                                isClickable = true,
                                scheduleFollowupMessage = false,
                            )
                            AskSelectedItemStateApplier.applyState(parsed, card)
                            newCard?.let { card.pendingAction = it }
                            answerCards.add(card)
                        }
                        // A message's cards are appended to the previous item if that item is an
                        // Answer. So a run of assistant messages forms one Answer item that keeps
                        // the id of its first message. An Ask or Loading item in between starts a
                        // new Answer.
                        if (answerCards.isNotEmpty()) {
                            // Consecutive assistant messages are merged into the preceding answer item
                            val last = chatItems.lastOrNull()
                            if (last != null && last.kind.value == ChatItemKind.Answer) {
                                last.cards.addAll(answerCards)
                                // Retrievals for the merged message are collected under the
                                // existing Answer's id. The retrieval list is replaced only when
                                // the result is not empty.
                                val answerIndex = collectAnswerCitations(thinkingOrder, last.id, message)
                                if (answerIndex != null) {
                                    val retrievals = answerIndex.retrievals
                                    if (retrievals.isNotEmpty()) {
                                        last.updateRetrievals(StateLists.readable(retrievals).list)
                                    }
                                }
                            } else {
                                val answer = AskMessage(ChatItemKind.Answer, id = message.id, cards = answerCards)
                                val answerId = answer.id
                                // Any entry already stored under this id is removed, so the new
                                // Answer's retrieval index starts empty before this message's
                                // citations are collected.
                                thinkingOrder.remove(answerId)
                                val answerIndex = collectAnswerCitations(thinkingOrder, answerId, message)
                                if (answerIndex != null) {
                                    val retrievals = answerIndex.retrievals
                                    if (retrievals.isNotEmpty()) {
                                        answer.updateRetrievals(StateLists.readable(retrievals).list)
                                    }
                                }
                                chatItems.add(answer)
                            }
                        }
                    }

                    MessageRole.UNKNOWN -> Unit
                }
            }

            // groupCount is the number of built items, and sourceCount is the number of Answer ids
            // that have an entry in thinkingOrder.
            if (progress != null) {
                progress.groupCount = chatItems.size
                progress.sourceCount = thinkingOrder.size
            }
            // The returned citation index is rebuilt from every keyed citation gathered across all
            // assistant messages, after duplicates were collapsed by key.
            val index = ProtocolIndexCache().apply { rebuildIndex(citations.values.toList()) }
            // This flag is true under exactly the condition that added the pending question and
            // its loading placeholder.
            val seed =
                pendingQuestion != null &&
                    lastUserMessageIndex < 0
            return BuiltChatItems(chatItems, thinkingOrder, index, seed)
        }
