/*
 * Helpers for the ask-chat screen: they fill a ChatGroup's list of SessionState entries from user,
 * tool and streamed messages, pull reasoning out of stream events, and decide attachment size
 * limits, MIME types and labels. A request starts in resetAskSession, which picks or creates the
 * target session and writes the message through bindMessage. The loader helpers run work in the
 * caller's coroutine and post callbacks on a given context, and applyWithFallback uses
 * isTerminalStatus to decide when to stop trying ids. For attachments, attachmentLimitInfo calls
 * resolveAttachmentRule, which reads a remote JSON override or DEFAULT_ATTACHMENT_RULES and maps
 * rules to MediaKind through typeOf.
 */
@file:JvmName("AskChatHelpers")

package com.lorleto.prirelia.common.ui.ask

import android.content.Context
import android.net.Uri
import android.util.Log
import com.google.gson.reflect.TypeToken
import com.lorleto.prirelia.R
import com.lorleto.prirelia.common.data.protocols.AskAgentStreamEvent
import com.lorleto.prirelia.common.data.protocols.StreamEventType
import java.io.File
import java.net.URLConnection
import java.util.UUID
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AgentSessionMessage
import unnamed.AskAttachmentLimitInfo
import unnamed.AskAttachmentState
import unnamed.AskSessionStatus
import unnamed.AssistantToolDisplay
import unnamed.AskAttachmentMaxSizeRule
import unnamed.ChatGroup
import unnamed.ChatItemKind
import unnamed.ChatItemRef
import unnamed.ChatState
import unnamed.ApiRequests
import unnamed.AttachmentDocumentCopier
import unnamed.ConfigManager
import unnamed.ExternalStorageDirs
import unnamed.MediaKind
import unnamed.RemoteConfigKey
import unnamed.SessionState
import unnamed.SuggestionItem
import unnamed.TextUtils2
import unnamed.TextUtils3

/**
 * With no current session, a lone empty placeholder in the group is dropped and a new session is
 * appended. For example, a group holding one session with blank text and reasoning, no tool
 * displays and no pending action ends up holding only the new session. Either way the session is
 * returned with its loading flag set to true.
 */
internal fun resetAskSession(
    group: ChatGroup,
    user: AskMessage,
    currentSession: SessionState?,
): SessionState {
    val session = currentSession ?: run {
        val messages = group.messages
        // Only a group with exactly one message is checked; longer lists are never cleared here.
        if (messages.size == 1) {
            val first = messages.first()
            val isEmptySession = first.text.value.isBlank() &&
                first.reasoning.value.isBlank() &&
                first.toolDisplays.isEmpty() &&
                first.pendingAction == null
            if (isEmptySession) {
                messages.clear()
            }
        }
        SessionState().also {
            bindMessage(user, it)
            messages.add(it)
        }
    }
    // Runs on both paths, so a passed-in session is also overwritten with the user message's
    // content.
    bindMessage(user, session)
    session.loadingState.value = true
    return session
}

// Writes the message into the session: its text and reasoning, or its tool displays and text.
internal fun bindMessage(message: AskMessage, session: SessionState) {
    when (message) {
        is AskMessage.Text -> {
            session.text.value = message.text
            // Falls back to reasoningContent when reasoning is blank.
            session.reasoning.value = message.reasoning.ifBlank { message.reasoningContent }
        }
        is AskMessage.Tool -> {
            // Clearing first makes the displays replace the old ones instead of adding to them.
            session.toolDisplays.clear()
            session.toolDisplays.addAll(message.displays)
            session.text.value = message.text
        }
    }
}

/**
 * Returns the same event untouched when extractReasoning finds nothing, so non-Thinking and
 * non-Delta events keep any reasoning fields they carry. Otherwise both reasoning fields are
 * nulled in a copy.
 */
internal fun AskAgentStreamEvent.stripReasoningEvent(): AskAgentStreamEvent {
    extractReasoning(this) ?: return this
    return copy(
        reasoning = null,
        reasoningContent = null,
    )
}

/**
 * Only Thinking and Delta events give reasoning, and blank strings count as missing. For example,
 * reasoning "  " with reasoningContent "x" gives "x".
 */
internal fun extractReasoning(event: AskAgentStreamEvent): String? {
    return when (event.eventType) {
        StreamEventType.Thinking,
        StreamEventType.Delta -> {
            event.reasoning?.takeIf { it.isNotBlank() }
                ?: event.reasoningContent?.takeIf { it.isNotBlank() }
        }
        else -> null
    }
}

// Runs the loader off the main thread.
internal suspend fun <T : Any> loadOnIo(context: Context, loader: suspend (Context) -> T): T {
    return withContext(Dispatchers.IO) { loader(context) }
}

/**
 * The isEmpty check skips building a String for an empty builder; whitespace-only content also
 * counts as blank.
 */
internal fun isBuilderBlank(builder: StringBuilder): Boolean {
    return builder.isEmpty() || builder.toString().isBlank()
}

internal fun logStreamEnd(sessionId: String, prompt: String, group: ChatGroup) {
    Log.i(
        "TodoCardTrace",
        "stage=stream_end session=$sessionId " +
            "userMessage=$prompt " +
            "answer=${group.id} " +
            "messages=${group.messages.size}",
    )
    group.messages.forEachIndexed { index, session ->
        val todoCards = ActionCardParser.parseBlocks(session.text.value)
            .mapNotNull { it as? AskMessagePart.Card }
            .mapNotNull { it.card as? SyncRecord.TodoRecord }
        Log.i(
            "TodoCardTrace",
            "stage=stream_message " +
                "session=$sessionId " +
                "answer=${group.id} " +
                "index=$index " +
                "message=${session.messageId ?: session.fallbackMessageId} " +
                "run=${session.label} " +
                "type=${session.pendingAction?.cardType} " +
                "todoHeader=${TextUtils2.hasTodoActionCard(session.text.value)} " +
                "todoCards=${todoCards.size} " +
                "todoItems=${todoCards.sumOf { it.items.size }} " +
                "toolDisplays=${session.toolDisplays.size}",
        )
    }
}

// Loads a value, then reports it on the given context.
internal suspend fun <T> loadAndDispatch(
    index: Int,
    onLoaded: (Int, T) -> Unit,
    load: suspend () -> T,
    onEmpty: (Int) -> Unit,
    notify: Boolean,
    onNotify: (Int) -> Unit,
    context: CoroutineContext,
    onFinished: () -> Unit,
) {
    // load runs in the caller's coroutine; only the callbacks move to context. Because T has no
    // bound, a null result is possible and goes to onEmpty. The order is loaded or empty, then the
    // optional notify, then onFinished.
    val result = load()
    return withContext(context) {
        if (result != null) onLoaded(index, result) else onEmpty(index)
        if (notify) onNotify(index)
        onFinished()
    }
}

// Loads a value and, if there is one, applies it on the given context.
internal suspend fun <T : Any> loadAndApply(
    load: suspend () -> T?,
    apply: (T) -> Unit,
    onApplied: () -> Unit,
    context: CoroutineContext,
): Boolean {
    // A null value returns false without switching context, so apply and onApplied run only for a
    // real value.
    val value = load() ?: return false
    return withContext(context) {
        apply(value)
        onApplied()
        true
    }
}

// Tries the primary id first, then the fallback id.
internal suspend fun applyWithFallback(
    primaryId: String?,
    fallbackId: String,
    apply: suspend (String) -> AskSessionStatus,
    onPrimaryApplied: suspend () -> Unit,
    onFallbackApplied: suspend () -> Unit,
    onFailed: suspend () -> Unit,
): Boolean {
    // A primary status of KeptRendered or Superseded returns true at once, without trying the
    // fallback and without any callback. For example, a primary result of Superseded means
    // fallbackId is never used. A null primaryId goes straight to the fallback.
    if (primaryId != null) {
        val status = apply(primaryId)
        if (status == AskSessionStatus.Applied) {
            onPrimaryApplied()
            return true
        }
        if (isTerminalStatus(status)) return true
    }
    val status = apply(fallbackId)
    if (status == AskSessionStatus.Applied) {
        onFallbackApplied()
        return true
    }
    // onFailed runs only when every attempt made gave a non-terminal status.
    if (isTerminalStatus(status)) return true
    onFailed()
    return false
}

internal fun setLoadingFlags(group: ChatGroup, isLoading: Boolean) {
    group.messages.forEach { it.loadingState.value = isLoading }
}

internal fun resetMessageLoading(group: ChatGroup) {
    // Marks the group as a failed answer and turns off loading on every session.
    group.state.value = ChatState.Failed
    group.kind.value = ChatItemKind.Answer
    setLoadingFlags(group, false)
    group.latestMessage().loadingState.value = false
}

/**
 * Domain kinds "tool_summary" and "tool_result" map to their ChatItemKind, and any other kind uses
 * fallbackKind. With no displays, one display holding the message content is built.
 */
internal fun toolMessageFromDomain(
    agentMessage: AgentSessionMessage,
    fallbackKind: ChatItemKind,
): AskMessage.Tool {
    val toolDisplays: List<AssistantToolDisplay> = if (agentMessage.toolDisplays.isNotEmpty()) {
        agentMessage.toolDisplays.map {
            AssistantToolDisplay(
                kind = when (it.kind) {
                    "tool_summary" -> ChatItemKind.ToolSummary
                    "tool_result" -> ChatItemKind.ToolResult
                    else -> fallbackKind
                },
                content = it.content,
                name = it.name,
                icon = it.icon,
                rawPayload = it.displayPayloadRaw,
                citations = it.citations,
            )
        }
    } else {
        listOf(AssistantToolDisplay(fallbackKind, content = agentMessage.content))
    }
    // ifBlank turns whitespace-only content into an empty string.
    return AskMessage.Tool(
        displays = toolDisplays,
        text = agentMessage.content.ifBlank { "" },
    )
}

/**
 * After trimming, backslash, slash, colon, star, question mark, quote, angle brackets, pipe and
 * control characters become underscores. For example, " a/b?.pdf " becomes "a_b_.pdf". A name that
 * trims to nothing becomes "document".
 */
internal fun sanitizeFileName(raw: String): String {
    val trimmed = raw.trim()
    val cleaned = trimmed.replace(Regex("[\\\\/:*?\"<>|\\p{Cntrl}]"), "_")
    return cleaned.ifBlank { "document" }
}

// Copies the picked document into the upload cache (off the main thread) and returns the copy's path.
internal suspend fun resolveLocalFile(context: Context, state: AskAttachmentState): String {
    // The copier is passed as the block to withContext, and its result is cast to String.
    @Suppress("UNCHECKED_CAST")
    val copy = AttachmentDocumentCopier(state, context, null) as suspend CoroutineScope.() -> Any?
    return withContext(Dispatchers.IO, copy) as String
}

// Copies the picked image into the upload cache as a .jpg and returns the copy's path.
internal fun copyImageToCache(context: Context, image: AskAttachment.Image): String {
    // requireNotNull throws IllegalArgumentException when the image has no uri.
    val uri: Uri = requireNotNull(image.uri) { "Image uri is null" }
    val directory = File(ExternalStorageDirs.getCacheDir(context), "ask_image_upload")
    if (!directory.exists()) directory.mkdirs()
    // The name comes from a random UUID, so every call writes a new file. The .jpg extension is
    // used whatever the source format.
    val file = File(directory, TextUtils3.hashMd5(UUID.randomUUID().toString()) + ".jpg")
    val input = context.contentResolver.openInputStream(uri)
        ?: throw IllegalArgumentException("Cannot open image from uri: $uri")
    // Both streams are closed even if the copy throws.
    input.use { source -> file.outputStream().use { source.copyTo(it) } }
    return file.path
}

/**
 * These three statuses end an attempt in applyWithFallback.
 */
internal fun isTerminalStatus(status: AskSessionStatus): Boolean {
    return status == AskSessionStatus.Applied ||
        status == AskSessionStatus.KeptRendered ||
        status == AskSessionStatus.Superseded
}

/**
 * True while an upload runs or after it was rejected for size.
 */
internal fun AskAttachment.isPendingPreview(): Boolean {
    val state = attachmentState(this)
    return state is UploadResult.Uploading || state is UploadResult.LimitExceeded
}

internal fun AskAttachment.isUploadedPreview(): Boolean {
    val state = attachmentState(this)
    // A missing upload result counts as success, so an attachment with no upload state is still
    // shown as uploaded.
    val isSuccess = state is UploadResult.Success || state == null
    return isSuccess && (this is AskAttachment.Image || this is AskAttachment.Document)
}

/**
 * Attachments that are neither images nor documents report Idle, never null.
 */
internal fun attachmentState(attachment: AskAttachment): UploadResult? {
    return when (attachment) {
        is AskAttachment.Image -> attachment.uploadResult.value
        is AskAttachment.Document -> attachment.uploadResult.value
        else -> UploadResult.Idle
    }
}

/**
 * Keeps the ids of "note" references that are not blank and drops duplicates in first-seen order.
 * For example, note a, topic b, note a and a note with a blank id give [a].
 */
internal fun collectNoteIds(references: ArrayList<ChatItemRef>): List<String> {
    return references
        .asSequence()
        .filter { it.type == "note" }
        .mapNotNull { it.id?.takeIf { id -> id.isNotBlank() } }
        .distinct()
        .toList()
}

/**
 * Same filtering as collectNoteIds, for "topic" references.
 */
internal fun collectTopicIds(references: ArrayList<ChatItemRef>): List<String> {
    return references
        .asSequence()
        .filter { it.type == "topic" }
        .mapNotNull { it.id?.takeIf { id -> id.isNotBlank() } }
        .distinct()
        .toList()
}

internal fun uploadErrorMessage(context: Context, type: MediaKind?, maxSizeMb: Long?): String {
    return when (type) {
        MediaKind.Image -> context.getString(R.string.ask_upload_size_error_image, maxSizeMb)
        MediaKind.Document,
        MediaKind.TextDocument -> context.getString(R.string.ask_upload_size_error_document, maxSizeMb)
        // A null type means no rule matched, so the unsupported-type text is used instead of a
        // size message.
        null -> context.getString(R.string.ask_upload_unsupported_type_error)
    }
}

/**
 * Returns null when no rule matches, the rule has no positive maxSize, or the size is unknown or
 * within the limit. For example, the image rule of 10 MB allows 10,485,760 bytes, so 11,000,000
 * bytes gives an info with Image and 10. A file of exactly the limit passes.
 */
internal fun attachmentLimitInfo(
    context: Context,
    name: String,
    declaredMimeType: String?,
    detectedSizeBytes: Long?,
): AskAttachmentLimitInfo? {
    val rule = resolveAttachmentRule(context, name, declaredMimeType) ?: return null
    val max = rule.maxSize?.takeIf { it > 0L } ?: return null
    val sizeBytes = max * 1024L * 1024L
    if (detectedSizeBytes != null && detectedSizeBytes > sizeBytes) {
        return AskAttachmentLimitInfo(type = typeOf(rule), maxSizeMb = max)
    }
    return null
}

internal fun resolveAttachmentRule(
    context: Context,
    name: String,
    declaredMimeType: String?,
): AskAttachmentMaxSizeRule? {
    val ext = extensionOf(name)
    // The remote config value under ATTACHMENTS_MAX_SIZE overrides the rules; a blank value counts
    // as absent.
    val overrideRaw = ConfigManager.getInstance(context).configsLazy.value.value
        ?.find { it.name == RemoteConfigKey.ATTACHMENTS_MAX_SIZE.value }?.value
        ?.takeIf { it.isNotBlank() }
    // Invalid JSON becomes null through runCatching. Rules with an unknown type or no positive
    // maxSize are dropped. If nothing is left, the defaults are used; a valid override replaces
    // the defaults entirely and is not merged with them.
    val rules = overrideRaw?.let {
        runCatching {
            ApiRequests.gson.fromJson<List<AskAttachmentMaxSizeRule>>(
                it,
                object : TypeToken<List<AskAttachmentMaxSizeRule>>() {}.type,
            )
        }.getOrNull()
    }?.filter { rule ->
        typeOf(rule) != null && rule.maxSize?.takeIf { it > 0L }?.let { it * 1024L * 1024L } != null
    }?.takeIf { it.isNotEmpty() } ?: DEFAULT_ATTACHMENT_RULES
    // Extension matching comes first, and the first rule in list order wins. Rule extensions are
    // trimmed, lowercased and stripped of a leading dot, so ".PDF" in a rule matches "report.pdf".
    if (ext.isNotBlank()) {
        rules.firstOrNull { rule ->
            rule.ext.orEmpty()
                .map { it.trim().lowercase(Locale.ROOT).removePrefix(".") }
                .filter { it.isNotBlank() }
                .toSet()
                .contains(ext)
        }?.let { return it }
    }
    // Parameters are dropped, so "Text/Plain; charset=utf-8" becomes "text/plain".
    val mime = declaredMimeType?.substringBefore(';')?.trim()?.lowercase(Locale.ROOT).orEmpty()
    // Checks run as image, then document, then text, and any "text/" subtype falls into the text
    // kind.
    val type = when {
        IMAGE_MIME_TYPES.contains(mime) || mime.startsWith("image/") -> MediaKind.Image
        DOCUMENT_MIME_TYPES.contains(mime) -> MediaKind.Document
        TEXT_MIME_TYPES.contains(mime) || mime.startsWith("text/") -> MediaKind.TextDocument
        else -> null
    } ?: return null
    // Takes the first rule of the detected kind.
    return rules.firstOrNull { typeOf(it) == type }
}

/**
 * Matches case-insensitively; any other type gives null.
 */
internal fun typeOf(rule: AskAttachmentMaxSizeRule): MediaKind? {
    return when (rule.type?.lowercase(Locale.ROOT)) {
        "image" -> MediaKind.Image
        "document" -> MediaKind.Document
        "text" -> MediaKind.TextDocument
        else -> null
    }
}

/**
 * Gives an empty string when the name has no dot. For example, "archive.tar.gz" gives "gz".
 */
internal fun extensionOf(name: String): String = name.substringAfterLast('.', "").trim().lowercase(Locale.ROOT)

/**
 * A known extension wins over the declared type; for example, "notes.md" declared as "text/plain"
 * gives "text/markdown". Otherwise a non-blank declared type is used, then a guess from the name,
 * then "application/octet-stream".
 */
internal fun mimeTypeFor(name: String, declared: String?): String {
    val ext = name.substringAfterLast('.', "").trim().lowercase(Locale.ROOT)
    val extensionMime = when (ext) {
        "md" -> "text/markdown"
        "txt" -> "text/plain"
        "csv" -> "text/csv"
        "json" -> "application/json"
        "log" -> "text/plain"
        "xml" -> "application/xml"
        "yaml",
        "yml" -> "application/x-yaml"
        "pdf" -> "application/pdf"
        "doc" -> "application/msword"
        "docx" -> "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
        "xls" -> "application/vnd.ms-excel"
        "xlsx" -> "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
        "xlsm" -> "application/vnd.ms-excel.sheet.macroenabled.12"
        "ppt" -> "application/vnd.ms-powerpoint"
        "pptx" -> "application/vnd.openxmlformats-officedocument.presentationml.presentation"
        else -> null
    }
    if (extensionMime != null) return extensionMime
    return declared?.takeIf { it.isNotBlank() }
        ?: URLConnection.guessContentTypeFromName(name)
        ?: "application/octet-stream"
}

internal fun extensionLabel(name: String, mimeType: String?): String {
    val ext = extensionOf(name)
    val mime = mimeType?.lowercase(Locale.ROOT).orEmpty()
    // Branch order decides ties. For example, a wordprocessingml MIME type contains "word" and
    // gives "Word". Any other extension is returned as-is, and a name with no extension and an
    // unknown MIME gives "File".
    return when {
        ext == "pdf" || mime == "application/pdf" -> "PDF"
        ext in listOf("doc", "docx") || mime.contains("word") -> "Word"
        ext in listOf("xls", "xlsx", "xlsm") || mime.contains("excel") || mime.contains("spreadsheet") -> "Excel"
        ext in listOf("ppt", "pptx") || mime.contains("presentation") -> "PPT"
        ext in listOf("htm", "html") || mime.contains("html") -> "html"
        ext == "markdown" -> "md"
        ext.isNotBlank() -> ext
        else -> "File"
    }
}

/**
 * An empty or blank query returns the list unchanged. Otherwise the trimmed query is matched as a
 * case-insensitive substring of the title or subtitle.
 */
internal fun filterSuggestions(query: String, suggestions: List<SuggestionItem>): List<SuggestionItem> {
    val normalized = query.trim()
    if (normalized.isEmpty()) return suggestions
    return suggestions.filter { item ->
        item.title.contains(normalized, ignoreCase = true) ||
            item.subtitle.orEmpty().contains(normalized, ignoreCase = true)
    }
}

/**
 * Sizes are in megabytes and are multiplied by 1024 twice where limits are checked.
 */
internal val DEFAULT_ATTACHMENT_RULES = listOf(
    AskAttachmentMaxSizeRule(
        type = "image",
        ext = listOf("png", "jpg", "jpeg", "gif", "bmp", "webp"),
        maxSize = 10L,
    ),
    AskAttachmentMaxSizeRule(
        type = "document",
        ext = listOf("pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx"),
        maxSize = 100L,
    ),
    AskAttachmentMaxSizeRule(
        type = "text",
        ext = listOf("txt", "md", "csv", "log", "json", "xml", "yaml", "yml"),
        maxSize = 5L,
    ),
)

/**
 * The MIME sets are consulted only when the file's extension matches no rule.
 */
private val IMAGE_MIME_TYPES = setOf("image/jpeg", "image/png", "image/gif", "image/bmp", "image/webp")

private val DOCUMENT_MIME_TYPES = setOf(
    "application/pdf",
    "application/msword",
    "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
    "application/vnd.ms-excel",
    "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
    "application/vnd.ms-excel.sheet.macroenabled.12",
    "application/vnd.ms-powerpoint",
    "application/vnd.openxmlformats-officedocument.presentationml.presentation",
)

/**
 * JSON, XML and YAML application types count as text, so they get the text size rule.
 */
private val TEXT_MIME_TYPES = setOf(
    "text/plain",
    "text/markdown",
    "text/x-markdown",
    "text/csv",
    "application/json",
    "text/xml",
    "application/xml",
    "application/x-yaml",
    "text/yaml",
    "text/x-yaml",
)
