/*
 * Builds AI chat and audio requests from prompt templates stored in ConfigManager and turns the
 * service replies into summaries, topics, transcripts, audio results or streamed text, with
 * hashtag, Chinese-script and duration helpers alongside. Most flows have the same steps. A
 * template is fetched by PromptType, its placeholders are filled by resolveContext and
 * applyInputWrapper, and a system message is put first with user messages after it. A
 * ChatCompletionRequest is then built, and applyModel may replace its model. Replies whose code
 * equals StatusCode.CODE_0 are decoded with the ApiClient's cachedId. The audio and topic flows
 * record their current phase in an IncidentDiagnostics operation, so any failure report names the
 * step where it happened.
 */
package unnamed

import android.content.Context
import android.content.pm.ApplicationInfo
import android.icu.text.Transliterator
import android.util.Log
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import java.util.regex.Pattern
import kotlin.Result
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.sse.EventSource
import timber.log.Timber

object AiUtils {
    /**
     * Only this field's pattern is read: replaceDatePlaceholders builds a new formatter from it on
     * each call. Output is English weekday names with a 24-hour clock, as in year-month-day, the
     * weekday in brackets, then hours:minutes.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd (EEEE) HH:mm", Locale.US)


    /**
     * Set from outside this object. While it is null, the {tag-first} placeholder is replaced with
     * an empty string.
     */
    var contextProvider: TagLoader? = null

    private val emojiPattern = Pattern.compile(
        "(?:[\\uD83C\\uDF00-\\uD83D\\uDDFF]" +
                "|[\\uD83E\\uDD00-\\uD83E\\uDDFF]" +
                "|[\\uD83D\\uDE00-\\uD83D\\uDE4F]" +
                "|[\\uD83D\\uDE80-\\uD83D\\uDEFF]" +
                "|[\\u2600-\\u26FF]\\uFE0F?" +
                "|[\\u2700-\\u27BF]\\uFE0F?" +
                "|\\u24C2\\uFE0F?" +
                "|[\\uD83C\\uDDE6-\\uD83C\\uDDFF]{1,2})"
    )

    /**
     * Fills {today} with the current time and {create_date} with timestamp, both in the dateFormat
     * pattern. If timestamp is null, any {create_date} stays in the text unchanged. Every
     * occurrence of each placeholder is replaced.
     */
    private fun replaceDatePlaceholders(content: String, timestamp: Date?): String {
        var processedContent = content
        // SimpleDateFormat keeps mutable state and is not thread-safe. A local copy keeps callers
        // on different coroutines from sharing the object-level instance.
        val formatter = SimpleDateFormat(dateFormat.toPattern(), Locale.US)

        // Handle {today} placeholder
        if (processedContent.contains("{today}")) {
            val currentDate = Date()  // 当前日期
            val todayStr = formatter.format(currentDate)
            processedContent = processedContent.replace("{today}", todayStr)
        }

        // Handle {create_date} placeholder
        if (timestamp != null && processedContent.contains("{create_date}")) {
            val createDateStr = formatter.format(timestamp)
            processedContent = processedContent.replace("{create_date}", createDateStr)
        }

        return processedContent
    }

    /**
     * Closes a diagnostics operation as "cancelled" for a CancellationException and as "failure"
     * otherwise. The payload is the throwable's error attributes plus "phase", taken from the
     * shared Ref at the moment of the call. If the attributes already hold a "phase" key, this
     * value wins, because the right-hand map of + overrides the left.
     */
    fun reportFailure(operation: IncidentDiagnostics.Operation, stage: Ref.ObjectRef<String>, t: Throwable) {
        val status = if (t is CancellationException) "cancelled" else "failure"
        // stage.element is read here rather than captured earlier, so the phase reported is the
        // last one set by the caller's progress callbacks.
        val failurePayload = ThrowableExtensions.buildErrorAttributes(t) + mapOf("phase" to stage.element)
        operation.finish(status, failurePayload)
    }

    /**
     * Fills the placeholders in a prompt template in a fixed order: {self-introduction}, then
     * {language}, then {tag-first}, then the date placeholders. Each step runs on the output of
     * the one before. So a placeholder that appears inside a substituted value, for example inside
     * the profile name, is also replaced by a later step.
     */
    suspend fun resolveContext(context: Context, content: String, language: String? = null, ref: Date? = null): String {
        // 1. 处理用户名字
        val userName = ConfigManager.getInstance(context).getProfile()?.name?.ifEmpty { null }
        // {self-introduction} is replaced only when the profile has a non-empty name. With no
        // profile or an empty name, the placeholder stays in the text.
        var processedContent = if (userName != null) {
            content.replace("{self-introduction}", "My name is $userName")
        } else {
            content
        }

        // 2. 处理语言，未指定时使用应用的 prompt 语言
        val appLanguage = ApiClient.getInstance(context).getClientInfo().promptLanguage
        // An explicit language argument takes precedence over the client's prompt language. Either
        // way every {language} is replaced.
        val languageCode = language ?: appLanguage
        processedContent = processedContent.replace("{language}", languageCode)

        // 3. 处理标签，如果存在
        if (processedContent.contains("{tag-first}")) {
            // Tags load only when the template asks for them. They are joined with commas and no
            // spaces, and an empty list or missing provider gives an empty string.
            val tags = contextProvider?.loadTags() ?: emptyList()
            val tagsString = if (tags.isNotEmpty()) {
                tags.joinToString(",")
            } else ""

            processedContent = processedContent.replace("{tag-first}", tagsString)
        }

        // 4. 处理日期占位符
        processedContent = replaceDatePlaceholders(processedContent, ref)

        return processedContent
    }

    /**
     * Renames a hashtag in text. Without '#' in oldTag, only whole tags are renamed: text "#ab
     * #abc" with oldTag "ab" and newTag "x" becomes "#x #abc". If oldTag itself contains '#', a
     * plain substring replace is used instead. That replace also rewrites "#old" where it starts a
     * longer tag, and it is case-sensitive.
     */
    fun replaceHashtag(text: String, oldTag: String, newTag: String): String {
        if (text.isEmpty()) return text
        if (oldTag.contains('#')) return text.replace("#$oldTag", "#$newTag")
        val matches = findHashtagMatches(text, oldTag, false)
        val target = "#$newTag"
        // Matches are replaced from last to first. Replacing changes the text length, so going
        // backwards keeps the ranges of the earlier matches valid.
        return matches.asReversed().fold(text) { acc, match ->
            acc.replaceRange(match.range.first, match.range.last + 1, target)
        }
    }

    /**
     * Builds and starts a streaming CREATE_TEMPLATE request over the caller's messages, which are
     * changed in place. A system message from the template may be put at index 0, and every user
     * message gets a language instruction appended. The stream handle returned by
     * sendCompletionRequest is dropped, so this call cannot cancel the stream later.
     */
    suspend fun createTemplate(
        context: Context,
        requestId: String,
        messages: MutableList<RoleMessage>,
        handler: ResponseHandler,
        modelProvider: DebugHook,
        failureHandler: FailureHandler
    ) {
    
        val prompt = ConfigManager.getInstance(context).getPrompt(PromptType.CREATE_TEMPLATE)
        // Passes an empty context, so {context} in the CREATE_TEMPLATE template becomes empty. If
        // the resolved text is empty, no system message is added.
        addContextMessage(context, "", PromptType.CREATE_TEMPLATE, messages)
        val promptLanguage = ApiClient.getInstance(context).getClientInfo().promptLanguage

        // Appends the instruction to each USER message, including one that already ended with it.
        // Calling this twice on the same list would add it twice.
        for (msg in messages) {
            if (msg.role == ChatRole.USER) {
                msg.content += "\nPlease use {${promptLanguage}} to output content"
            }
        }
        
        // The keyword check runs only when the config from LocaleUtils2 is present. It searches
        // the string form of the whole list, roles included, and throws ProbeException for the
        // first blocked keyword found before any request is sent.
        val cfg = LocaleUtils2.getReviewConfig(context)
        if (cfg != null) {
            for (keyword in ProbeException.blocked) {
                if (messages.toString().contains(keyword)) {
                    throw ProbeException("包含敏感关键词：$keyword")
                }
            }
        }

        val modelName = prompt?.model

        val clientInfo = ApiClient.getInstance(context).getClientInfo()
        val request = ChatCompletionRequest(
            clientInfo,
            requestId,
            modelName,
            isArchived = true,
            prompt = false,
            temperature = prompt?.temperature,
            topP = prompt?.topP,
            messages = messages
        )
    
        // Override with customize model if present
        applyModel(request, context)
        // The three handlers go straight through to ApiClient.startStream. This function returns
        // once the stream has started, not when it ends.
        sendCompletionRequest(context, request, handler, modelProvider, failureHandler)
    }

    /**
     * Converts between Chinese scripts to match the client's language tag. A tag starting with
     * "zh-Hans" turns Traditional into Simplified, and one starting with "zh-Hant" turns
     * Simplified into Traditional. Any other tag returns the input unchanged. The two prefixes
     * cannot both match, so at most one conversion runs.
     */
    fun localizeChineseText(context: Context, input: String): String {
        val language = ApiClient.getInstance(context).getClientInfo().language
        val simplified = if (language.startsWith("zh-Hans")) {
            Transliterator.getInstance("Traditional-Simplified")
                .transliterate(input)
        } else input
        // This branch converts the original input, not the value of simplified. That is consistent
        // only because the two prefix tests exclude each other.
        return if (language.startsWith("zh-Hant")) {
            Transliterator.getInstance("Simplified-Traditional")
                .transliterate(input)
        } else simplified
    }

    /**
     * Overrides the request's model when the LocaleUtils2 config exists and names a non-empty
     * model. Every request builder in this object calls this after the request is constructed, so
     * the config model wins over the prompt's model.
     */
    private fun applyModel(request: ChatCompletionRequest, context: Context) {
        val configData = LocaleUtils2.getReviewConfig(context)
        if(configData != null && configData.model.isNotEmpty())  {
            request.model = configData.model
        }
    }

    /**
     * Fetches a stored audio-processing result. Returns null when no token resolver can be found,
     * when the account token fails to resolve before or after the request, when there is no
     * response, or when the code is neither CODE_0 nor SYS_PARAMS_INVALID. SYS_PARAMS_INVALID
     * gives a FileDownloadResult with status -1, so callers can tell bad parameters apart from
     * other failures.
     */
    suspend fun getAudioContentResult(context: Context, dataKey: String?, text: String?, clientInfo: CachedTokenResolver?): FileDownloadResult? {

        val account = ConfigManager.getInstance(context)
        // A resolver passed by the caller takes precedence. If neither it nor the account's
        // resolver exists, nothing is sent.
        val tokenResolver = clientInfo ?: ConfigManager.tokenResolverOf(account) ?: return null

        // Resolving the token also acts as an account check. A thrown exception counts as failure
        // and ends the call with null before any request.
        val token = runCatching { tokenResolver.resolve(account.accountName(), account.accessToken()) }
        if (token.isFailure) return null

        val apiClient = ApiClient.getInstance(context)
        val query = AudioResultQuery(clientInfo = apiClient.getClientInfo(), dataKey = dataKey, text = text)
        val result = RemoteApi.fetchAudioContentResult(apiClient.completionStore, query, tokenResolver)
        val (response, error) = result.toResponsePair()
        // Throws if the coroutine was cancelled while the request ran, so a cancelled caller gets
        // no logging and no decoding.
        coroutineContext.ensureActive()

        // 请求期间账号可能已失效，需要再次校验
        val tokenAfter = runCatching { tokenResolver.resolve(account.accountName(), account.accessToken()) }
        if (tokenAfter.isFailure) return null

        if (error != null) {
            AppLogger.log("getAudio2ContentAsyncResult 请求失败：" + error.message, "OnPrireLia")
        }
        if (response == null) return null
        AppLogger.log("getAudio2ContentAsyncResult 请求返回结果 ${response.code} ${response.desc}", "OnPrireLia")

        // Only CODE_0 is decoded. The status -1 result for SYS_PARAMS_INVALID carries no other
        // fields, so the log below shows null ids for it.
        val voiceResult = if (response.code != StatusCode.CODE_0.code) {
            if (response.code == StatusCode.SYS_PARAMS_INVALID.code) {
                FileDownloadResult(status = -1)
            } else {
                null
            }
        } else {
            ApiRequests.callWithDefaults(response, FileDownloadResult::class.java, apiClient.cachedId)
        }

        val sourceId = voiceResult?.sourceId
        val sourceType = voiceResult?.sourceType
        val status = voiceResult?.status
        val hasTranscription = voiceResult?.transcriptionResult != null
        val hasOrganizeResult = voiceResult?.organizeResult != null
        AppLogger.log(
            "getAudio2ContentAsyncResult voiceResult sourceId=$sourceId, sourceType=$sourceType, status=$status, " +
                    "hasTranscription=$hasTranscription, hasOrganizeResult=$hasOrganizeResult",
            "OnPrireLia"
        )
        return voiceResult
    }


    /**
     * Always inserts at index 0. A system message added after user messages still comes first, and
     * the latest system message added goes before any earlier one. Empty text is skipped.
     */
    private fun addSystemMessage(text: String, messages: MutableList<RoleMessage>) {
        if (text.isEmpty()) return
        messages.add(0, RoleMessage(ChatRole.SYSTEM, text))
    }

    /**
     * Appends to the end of the list. Empty text is skipped, so the request may go out with no
     * user message.
     */
    private fun addUserMessage(text: String, messages: MutableList<RoleMessage>) {
        if (text.isEmpty()) return
        messages.add(RoleMessage(ChatRole.USER, text))
    }

    /**
     * Streams a completion and suspends until it ends. Each chunk goes to streamHandler as it
     * arrives. The call resumes true when the stream is dismissed normally and false when it
     * fails; a stream failure never throws. If the caller is cancelled, the stream is cancelled as
     * well.
     */
    suspend fun requestCompletion(context: Context, requestId: String, messages: ArrayList<RoleMessage>,
                                  modelName: String?, temperature: Float?, topP: Float?,
                                  streamHandler: (String) -> Unit): Boolean =
        suspendCancellableCoroutine { continuation ->
            val clientInfo = ApiClient.getInstance(context).getClientInfo()
            val request = ChatCompletionRequest(
                clientInfo,
                requestId,
                modelName,
                isArchived = true,
                prompt = false,
                temperature = temperature,
                topP = topP,
                messages = messages
            )

            // Override with customize model if present
            applyModel(request, context)

            // finished makes sure the continuation resumes at most once and that no chunk reaches
            // streamHandler after the end, a failure or cancellation. compareAndSet lets only the
            // first of dismiss and fail resume.
            val finished = AtomicBoolean(false)
            val eventSource = AtomicReference<EventSource>()
            // The handle is stored only after sendCompletionRequest returns. A cancellation before
            // that point finds null here and is dealt with by the isActive check below.
            continuation.invokeOnCancellation {
                finished.set(true)
                eventSource.get()?.cancel()
            }
            val handle = sendCompletionRequest(
                context,
                request,
                { chunk -> if (!finished.get()) streamHandler(chunk) },
                { _ -> if (finished.compareAndSet(false, true)) continuation.resume(false) },
                { if (finished.compareAndSet(false, true)) continuation.resume(true) }
            )
            // Publishing the handle lets a later cancellation callback cancel the stream.
            eventSource.set(handle)
            // Covers cancellation or completion that happened while the stream was being started,
            // when the cancellation callback could not yet see the handle.
            if (!continuation.isActive) {
                handle.cancel()
            }
        }

    /**
     * Starts a server-sent stream for the completions path with the Completions source type.
     * Returns the stream handle at once, and results arrive only through the three callbacks.
     */
    fun sendCompletionRequest(
        context: Context,
        request: ChatCompletionRequest,
        streamHandler: (String) -> Unit,
        failCall: (Throwable) -> Unit,
        dismissCall: () -> Unit,
    ): StreamHandle {
        return ApiClient.getInstance(context).startStream(
            apiPath = "prirelia/ai/completions",
            request = request,
            eventHandler = streamHandler,
            failCall = failCall,
            dismissCall = dismissCall,
            sourceType = SourceType.Completions
        )
    }

    /**
     * Removes hashtags from text, leaving the spaces around them. Without '#' in tag, any tag
     * starting with "#tag" is removed, and matching is case-sensitive. For example, "#work
     * #workout #home" with tag "work" becomes "  #home".
     */
    fun removeHashtag(text: String, tag: String): String {
        if (text.isEmpty()) return text
        // When tag contains '#', the literal "#tag" is matched case-insensitively. It must not be
        // followed by a letter, digit, mark, connector or zero-width joiner, so it is not cut out
        // of a longer tag.
        if (tag.contains('#')) {
            val escapedTag = Pattern.quote("#$tag")
            val pattern = Pattern.compile("$escapedTag(?![\\p{L}\\p{N}\\p{M}\\p{Pc}\\u200C\\u200D])", Pattern.UNICODE_CASE or Pattern.CASE_INSENSITIVE)
            return pattern.matcher(text).replaceAll("")
        }
        val matches = findHashtagMatches(text, tag, true)
        // Removes from the last match to the first, so the ranges of the earlier matches stay
        // valid as the text gets shorter.
        return matches.asReversed().fold(text) { acc, match ->
            acc.replaceRange(match.range.first, match.range.last + 1, "")
        }
    }

//w     suspend fun generateDigest(
//w         context: Context,
//w         contextText: String,
//w         createDate: Date?,
//w         modelName: String?,
//w         promptTag: String?,
//w         temperature: Float?,
//w         topP: Float?,
//w         language: Language
//w     ): String? {

//w         val messages: ArrayList<RoleMessage> = arrayListOf()

//w         val resolvedPromptTag = promptTag ?: ""
//w         val targetLanguage = language.value

//w         val promptContent = resolveContext(context, resolvedPromptTag, targetLanguage)
//w         // 0.6 applies only when no temperature is passed; topP may stay null.
//w         val temperatureValue = temperature ?: 0.6f
//w         val topPValue = topP


//w         addSystemMessage(promptContent, messages)


//w         val userMessage = applyInputWrapper(context, contextText, createDate)
//w         addUserMessage(userMessage, messages)

//w         return generatePlainDigest(context, messages, modelName, temperatureValue, topPValue)
//w     }

    // 包装 prompt 输入文本
    fun applyInputWrapper(context: Context, contextText: String, createDate: Date?): String {
        // Wraps text in the INPUT_WRAPPER template by putting it in place of {context}. Date
        // placeholders are filled only in contextText, not in the wrapper's own text. With no
        // wrapper, the text is returned with its date placeholders still unfilled.
        val wrapper = ConfigManager.getInstance(context).getPrompt(PromptType.INPUT_WRAPPER)?.content
        if (wrapper.isNullOrEmpty()) return contextText
        return wrapper.replace("{context}", replaceDatePlaceholders(contextText, createDate))
    }

    /**
     * Sends one blocking completion and returns the first message's content. Any throwable,
     * including one rethrown by requestCompletions, is logged and turned into null. Logging is at
     * WARN for RecoverableException and at ERROR otherwise.
     */
    private suspend fun generatePlainDigest(
        context: Context,
        messages: List<RoleMessage>,
        modelName: String?,
        temperature: Float?,
        topP: Float?
    ): String? {
        return try {
            // A UUID without its four dashes gives a 32-character hex request id.
            val requestId = UUID.randomUUID().toString().replace("-", "")
            val result = requestCompletions(null, context, temperature, topP, requestId, null, modelName, messages)
            result?.let { response -> response.messages.firstOrNull()?.message?.content }
        } catch (ex: Throwable) {
            Timber.tag("AiUtils").log(if (ex is RecoverableException) Log.WARN else Log.ERROR, ex, "genPlainDigest error")
            null
        }
    }

    /**
     * Sends one non-streaming completion and decodes the reply. The result is null when the code
     * is not CODE_0, when data is missing, or when any step throws. Callers therefore cannot tell
     * a server error from a local failure.
     */
    suspend fun requestCompletions(
        scene: ChatScene?,
        context: Context,
        temperature: Float?,
        topP: Float?,
        requestId: String,
        dyName: String?,
        modelName: String?,
        messages: List<RoleMessage>
    ): ChatResponse? {
        return runCatching {
            val apiClient = ApiClient.getInstance(context)
            val request = ChatCompletionRequest(
                clientInfo = apiClient.getClientInfo(),
                requestId = requestId,
                model = modelName,
                prompt = false,
                temperature = temperature,
                topP = topP,
                messages = messages,
                scene = scene?.value,
                dyName = dyName
            )
            applyModel(request, context)
            val response = apiClient.completionStore.completions(request)
            if (response.code == StatusCode.CODE_0.code && response.data != null) {
                val data = response.data
                val sessionId = apiClient.cachedId
                // The payload is decrypted with the client's cachedId before JSON decoding. A
                // reply encrypted under a different session would fail here and end as null.
                val json = ApiRequests.decrypt(data ?: "", sessionId)
                ApiRequests.instance.decodeJson(ChatResponse::class.java, json)
            } else {
                null
            }
        }.onFailure { e ->
            if (e is CancellationException) throw e
            Timber.tag("AiUtils").log(if (e is RecoverableException) Log.WARN else Log.ERROR, e, "completions error")
        }.getOrNull()
    }

    /**
     * Asks the model for a topic and parses it into a TopicResult. Returns null for an empty
     * response, a missing first choice or missing text, and each of these closes diagnostics with
     * its own status. Exceptions, including parse errors, are rethrown after being recorded.
     */
    suspend fun generateTopic(
        context: Context,
        content: String,
        createDate: Date?,
        memoList: List<String>,
    ): TopicResult? {
        // 仅在可调试构建中记录诊断
        val operation = if ((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            IncidentDiagnostics.start("topic", "generate", emptyMap())
        } else {
            null
        }
        // phase moves from prepare to request, response and parse, in that order. The catch block
        // reports it, so a failure shows the last step reached.
        var phase = "prepare"
        try {
            AppLogger.log("genTopic => name $content", "OnPrireLia")
            val prompt = ConfigManager.getInstance(context).getPrompt(PromptType.CREATE_TOPIC)
            val promptTemplate = prompt?.content ?: ""
            val resolved = resolveContext(context, promptTemplate, null, createDate)
            // {tag-all} is replaced after resolveContext. A memo entry that contains a placeholder
            // such as {language} is therefore left as is, and entries are joined with commas and
            // no spaces.
            val promptContent = resolved.replace("{tag-all}", memoList.joinToString(","))
            AppLogger.log("genTopic => promptContent $promptContent", "OnPrireLia")

            val messages = ArrayList<RoleMessage>()
            // The system prompt goes at index 0 and the wrapped content after it, so the order is
            // system then user.
            addSystemMessage(promptContent, messages)
            addUserMessage(applyInputWrapper(context, content, createDate), messages)
            AppLogger.log("genTopic => messages $messages", "OnPrireLia")

            val requestId = UUID.randomUUID().toString().replace("-", "")
            phase = "request"
            operation?.step("request", emptyMap())

            val response = requestCompletions(
                ChatScene.TOPIC, context, prompt?.temperature, prompt?.topP, requestId, null, prompt?.model, messages
            )
            // requestCompletions already logs and swallows non-cancellation errors, so a failed
            // request reaches here as null and not as an exception.
            if (response == null) {
                operation?.finish("empty_response", emptyMap())
                return null
            }
            phase = "response"
            AppLogger.log("genTopic response $response", "OnPrireLia")

            val choice = response.messages.firstOrNull()
            if (choice == null) {
                operation?.finish("missing_choice", emptyMap())
                return null
            }
            val text = choice.message?.content
            if (text == null) {
                operation?.finish("missing_text", emptyMap())
                return null
            }
            val trimmed = text.trim()
            if (operation != null) {
                // Records only the shape of the reply: its first non-space character and whether
                // it starts with a Markdown code fence. An empty trimmed reply is classed "empty".
                // The content itself is not recorded.
                val firstKind = when (trimmed.firstOrNull()) {
                    '{' -> "object"
                    '[' -> "array"
                    '"' -> "string"
                    null -> "empty"
                    else -> "other"
                }
                operation.step(
                    "response_shape",
                    mapOf("fenced" to trimmed.startsWith("```"), "first_kind" to firstKind)
                )
            }
            AppLogger.log("genTopic json $text", "OnPrireLia")
            phase = "parse"

            // The untrimmed text is passed to the parser. Trimming above is used only for the
            // diagnostics step.
            val topic = TopicResultParser.parse(text, ApiRequests.instance)
            operation?.finish("parsed", emptyMap())
            return topic
        } catch (e: Exception) {
            if (operation != null) {
                // Cancellation is recorded as "cancelled" and every other exception as "failed",
                // together with the phase and the exception's simple class name. In both cases the
                // exception is rethrown.
                val status = if (e is CancellationException) "cancelled" else "failed"
                operation.finish(status, mapOf("phase" to phase, "error_type" to e.javaClass.simpleName))
            }
            throw e
        }
    }

    /**
     * Summarises content with the prompt for promptType. Content shorter than 20 characters is not
     * sent: it comes back as a success with the same text as digest, context and summary. For
     * example, a 12-character note returns at once with no request.
     */
    suspend fun generateSummaryText(
        context: Context,
        content: String,
        timestamp: Date? = null,
        language: String? = null,
        promptType: PromptType = PromptType.TEXT_SUMMARY
    ): Result<NoteSummary> {

        // The threshold counts UTF-16 chars, so characters outside the basic plane count as two
        // each.
        if (content.length < 20) {
            return Result.success(NoteSummary(digest = content, context = content, summary = content))
        }

        val prompt = ConfigManager.getInstance(context).getPrompt(promptType)
        val promptTag = prompt?.content ?: ""
        val processedPrompt = resolveContext(context, promptTag, language, timestamp)

        val messages: ArrayList<RoleMessage> = arrayListOf()
        addSystemMessage(processedPrompt, messages)


        val userMessage = applyInputWrapper(context, content, timestamp)
        addUserMessage(userMessage, messages)

        return generateSummary(
            null,
            context,
            prompt?.temperature,
            prompt?.topP,
            content,
            prompt?.model,
            null,
            messages
        )
    }

    /**
     * Sends a completion and turns the reply into a NoteSummary. Non-zero codes, undecodable
     * replies and empty first messages become ApiException failures carrying the response code.
     * Exceptions before the call, except cancellation, are logged and returned as a failure
     * instead of thrown.
     */
    suspend fun generateSummary(
        scene: ChatScene?,
        context: Context,
        temperature: Float?,
        topP: Float?,
        originalContent: String,
        modelName: String?,
        dyName: String?,
        messages: List<RoleMessage>
    ): Result<NoteSummary> {
        return try {
            val apiClient = ApiClient.getInstance(context)
            val clientInfo = apiClient.getClientInfo()
            val requestId = UUID.randomUUID().toString().replace("-", "")
            // Unlike the other request builders here, isArchived and prompt are left at the
            // constructor's defaults.
            val request = ChatCompletionRequest(
                clientInfo = clientInfo,
                requestId = requestId,
                model = modelName,
                temperature = temperature,
                topP = topP,
                messages = messages,
                scene = scene?.value,
                dyName = dyName
            )
            applyModel(request, context)
            AppLogger.log("genSummary messages: " + ApiRequests.instance.encodeJson(messages), "OnPrireLia")

            // mapCatching turns any exception thrown inside the block into a failed Result. This
            // includes the ApiExceptions below and JSON errors.
            RemoteApi.chatCompletions(apiClient.completionStore, request).mapCatching { response ->
                val chatResponse = if (response.code == StatusCode.CODE_0.code) {
                    ApiRequests.callWithDefaults(response, ChatResponse::class.java, apiClient.cachedId)
                } else {
                    null
                }
                if (chatResponse == null) {
                    throw ApiException(response.code, "Failed to get valid chat response")
                }
                val message = chatResponse.messages.firstOrNull()?.message
                    ?: throw ApiException(response.code, "Empty message in chat response")

                Timber.tag("AiUtils").d("genSummary: ${message.content}")

                // The model's text goes through JsonRepair before decoding, so almost-valid JSON
                // from the model can still decode.
                val noteSummary = ApiRequests.instance.decodeJson(NoteSummary::class.java, JsonRepair.repairJson(message.content))
                val contextValue = noteSummary.context ?: ""
                // An empty or missing context falls back to the full original content.
                if (contextValue.isEmpty()) noteSummary.context = originalContent
                // The digest is always replaced with the original content, whatever the model
                // returned.
                noteSummary.digest = originalContent

                // An empty summary falls back to the first 20 chars of the original. A
                // 50-character note gives its first 20 characters, and a 15-character note gives
                // all 15.
                if ((noteSummary.summary ?: "").isEmpty()) {
                    if (originalContent.length >= 20) {
                        noteSummary.summary = originalContent.substring(0, 20)
                    } else {
                        noteSummary.summary = originalContent
                    }
                }

                // resort runs on the summary after all the fallbacks above have been applied.
                noteSummary.resort()
                noteSummary
            }
        } catch (t: Exception) {
            // Cancellation is rethrown here rather than wrapped in a failed Result.
            if (t is CancellationException) throw t
            Timber.tag("AiUtils").log(if (t is RecoverableException) Log.WARN else Log.ERROR, t, "genSummary error")
            Result.failure(t)
        }
    }

//w     suspend fun updateSummary(context: Context, dy: Memo): Result<NoteSummary> {
//w         val configManager = ConfigManager.getInstance(context)
//w         val prompt = configManager.getPrompt(PromptType.UPDATE_SUMMARY)
//w         val promptTag = prompt?.content ?: ""
//w         if (promptTag.isEmpty()) {
//w             configManager.getPrompt(PromptType.TEXT_SUMMARY)?.content
//w         }
//w         val messages: ArrayList<RoleMessage> = arrayListOf()
//w         val content = prompt?.content ?: ""
//w         val promptContent = resolveContext(context, content)
//w         addSystemMessage(promptContent, messages)

//w         // The user message starts from dy.editAt. The first non-excluded memo text follows when
//w         // the memo was split, then every non-empty memo summary, one per line.
//w         var middleContent = dy.editAt
//w         if (dy.isAfterMemoSplit) {
//w             val firstText = dy.getMemoList()?.firstOrNull { !it.isExcluded }?.text
//w             if (!firstText.isNullOrEmpty()) {
//w                 middleContent += "\n " + firstText
//w             }
//w         }

//w         val memoList = dy.getMemoList()
//w         if (!memoList.isNullOrEmpty()) {
//w             val summaries = memoList.mapNotNull { it.summary }.filter { it.isNotEmpty() }.joinToString("\n")

//w             if (summaries.isNotEmpty()) {
//w                 middleContent += "\n$summaries"
//w             }
//w         }

//w         val userMessage = applyInputWrapper(context, middleContent, dy.createTime)
//w         addUserMessage(userMessage, messages)

//w         // editAt is passed as the original content, so the digest and any fallback context or
//w         // summary come from it.
//w         val oldName = dy.editAt
//w         val modelName = prompt?.model
//w         return generateSummary(null, context, prompt?.temperature, prompt?.topP, oldName, modelName, null, messages)
//w     }


    suspend fun addContextMessage(
        context: Context,
        contentParam: String?,
        promptType: PromptType,
        messages: MutableList<RoleMessage>
    ) {
        // A null contentParam adds nothing. Otherwise the built text is put at index 0 as a system
        // message, unless it is empty.
        if (contentParam != null) {
            val processedContent = buildContextText(context, promptType, contentParam)
            addSystemMessage(processedContent, messages)
        }
    }


    /**
     * Builds system-prompt text for promptType. An empty or missing template returns contentParam
     * as is, with no placeholders filled. Otherwise {context} is replaced first and resolveContext
     * runs on the result. Placeholders written inside contentParam, such as {language}, are
     * therefore filled too.
     */
    suspend fun buildContextText(
        context: Context,
        promptType: PromptType,
        contentParam: String
    ): String {
        val prompt = ConfigManager.getInstance(context).getPrompt(promptType)
        val promptTag = prompt?.content ?: ""
        return if (promptTag.isEmpty()) {
            contentParam
        } else {
            val promptContent = promptTag.replace("{context}", contentParam)
            resolveContext(context, promptContent, null, null)
        }
    }

    /**
     * Uploads a local audio file for processing. The caller's shouldSend is the last gate before
     * sending, and no items are loaded. Success is Result.success(true); failures come back as
     * failed Results rather than exceptions, except cancellation.
     */
    suspend fun audio2ContentAsync(
        context: Context,
        language: String?,
        noteId: String?,
        sourceType: String?,
        sourceId: String?,
        createTime: Long?,
        filePath: String,
        onProgress: (Int) -> Unit,
        shouldSend: suspend () -> Boolean
    ): Result<Boolean> {
        val apiClient = ApiClient.getInstance(context)
        // The empty item list is ignored by the send lambda. Only shouldSend decides whether the
        // upload happens.
        return runAudioTranscription(
            { emptyList<String>() },
            shouldSend,
            { _ ->
                requestAudio2ContentAsync(
                    apiClient.sessionStore,
                    AudioNoteInfo(noteId, sourceId, sourceType, createTime, language),
                    filePath,
                    onProgress
                ) { response ->
                    ApiRequests.callWithDefaults(response, VoiceResponse::class.java, apiClient.cachedId)
                }
            }
        )
    }

    /**
     * Runs loadItems, then asks shouldSend, then sends, in that order. Items are loaded even when
     * sending is then refused. A false from shouldSend gives a RequestAbortedException failure,
     * and send is not called.
     */
    suspend fun <T> runAudioTranscription(
        loadItems: suspend () -> List<T>,
        shouldSend: suspend () -> Boolean,
        send: suspend (List<T>) -> Result<Boolean>
    ): Result<Boolean> {
        val items = loadItems()
        if (!shouldSend()) {
            return Result.failure(RequestAbortedException("audio transcription request aborted before send"))
        }
        return send(items)
    }

    /**
     * Uploads audio and starts processing on the server. A diagnostics operation is always opened,
     * and the shared phase Ref is updated by progress callbacks and the response handler. Any
     * failure report therefore names the last stage reached. The call succeeds only when the code
     * is CODE_0 and decode returns non-null.
     */
    suspend fun requestAudio2ContentAsync(
        service: ApiService,
        source: AudioNoteInfo,
        filePath: String,
        onProgress: (Int) -> Unit,
        decode: suspend (ApiResponse) -> VoiceResponse?
    ): Result<Boolean> {
        val operation = IncidentDiagnostics.start(
            "network",
            "audio_process",
            mapOf("retry_policy" to "none_at_this_layer")
        )
        // A Ref is used so the stage callback and reportFailure read and write the same mutable
        // value.
        val phase = Ref.ObjectRef<String>()
        phase.element = "prepare"
        val noteId = source.noteId
        val sourceId = source.sourceId
        val sourceType = source.sourceType
        val createTime = source.createTime
        val language = source.language
        // File state is logged before the upload. File.length reports 0 for a missing file instead
        // of throwing, so the snapshot is safe to take for any path.
        val file = File(filePath)
        val fileExists = file.exists()
        val fileLength = file.length()
        val fileCanRead = file.canRead()
        AppLogger.log(
            "audio2ContentAsync request snapshot: noteId=$noteId, sourceId=$sourceId, sourceType=$sourceType, " +
                    "createTime=$createTime, language=$language, fileExists=$fileExists, fileLength=$fileLength, " +
                    "fileCanRead=$fileCanRead, filePath=$filePath",
            "OnPrireLia"
        )
        try {
            phase.element = "request"
            operation.step("request", emptyMap())
            // RemoteApi may report its own stage names. Each one is stored as the phase and added
            // as a diagnostics step.
            val result = RemoteApi.audioToContentAsync(service, source, filePath, onProgress) { stage: String ->
                phase.element = stage
                operation.step(stage, emptyMap())
            }
            val outcome = result.mapCatching { response ->
                phase.element = "response"
                operation.step("response", mapOf("response_code" to response.code))
                AppLogger.log("audio2Text response 请求返回结果 ${response.code} ${response.desc}", "OnPrireLia")
                // On SYS_PARAMS_INVALID the file is checked again. This shows whether it changed
                // or disappeared during the upload, before the failure is raised below.
                if (response.code == StatusCode.SYS_PARAMS_INVALID.code) {
                    val exists = file.exists()
                    val length = file.length()
                    val canRead = file.canRead()
                    val name = file.name
                    AppLogger.log(
                        "audio2ContentAsync SYS_PARAMS_INVALID diagnostics: noteId=$noteId, sourceId=$sourceId, " +
                                "sourceType=$sourceType, createTime=$createTime, language=$language, " +
                                "fileExists=$exists, fileLength=$length, fileCanRead=$canRead, fileName=$name",
                        "OnPrireLia"
                    )
                }
                phase.element = "decode"
                operation.step("decode", emptyMap())
                // decode runs only for CODE_0. Any other code, or a null decode result, raises an
                // ApiException with the response code, and mapCatching captures it.
                val voiceResponse = if (response.code == StatusCode.CODE_0.code) decode(response) else null
                if (voiceResponse == null) {
                    AppLogger.log("audio2Text response 异步请求 失败: ${response.code}", "OnPrireLia")
                    throw ApiException(response.code, "audio2Text response 异步请求 失败: ${response.code}")
                }
                AppLogger.log("audio2TextAsync 异步请求 voiceResponse 为空", "OnPrireLia")
                coroutineContext.ensureActive()
                System.currentTimeMillis()
                // The operation is closed as a success only after the cancellation check, so a
                // call cancelled at this point is not recorded as successful.
                operation.finish("success", emptyMap())
                true
            }
            // mapCatching also captures a cancellation from inside the block. It is rethrown here,
            // and other errors are reported with the current phase before the failed Result is
            // returned.
            val error = outcome.exceptionOrNull()
            if (error != null) {
                if (error is CancellationException) throw error
                reportFailure(operation, phase, error)
            }
            return outcome
        } catch (e: Exception) {
            // Handles exceptions from the request call itself. The failure is reported first, so a
            // cancellation is still recorded as "cancelled" before it is rethrown.
            reportFailure(operation, phase, e)
            if (e is CancellationException) throw e
            Timber.tag("AiUtils").log(if (e is RecoverableException) Log.WARN else Log.ERROR, e, "audio2Text 异步请求 失败")
            return Result.failure(e)
        }
    }

//w     suspend fun patchAddMemoContent(context: Context, dy: Memo, messages: MutableList<RoleMessage>, streamHandler: (String) -> Unit): String? {
//w         val promptTag = AccountBinding.resolve(context).getPrompt(PromptType.AUDIO_NOTE_COMPLETION)
//w         if (promptTag == null) {
//w             ChatLogger.log("找不到prompt")
//w             return null
//w         }

//w         // Transcript text comes from the first audio entry, else from the first finished memo with
//w         // a transcript, else it is empty.
//w         val existingAudio = dy.audioList?.firstOrNull()
//w         val existingMemo = dy.getMemoList()?.firstOrNull { !it.isRecording && !it.transcript.isNullOrEmpty() }
//w         val audioText = when {
//w             existingAudio != null -> {
//w                 val modifiers = SectionTextUtils.transformModifiers(existingAudio.modifiers, existingAudio.modifierTimes)
//w                 val translation = SectionTextUtils.transformTranslation(existingAudio.translation)
//w                 val sections = existingAudio.sections
//w                 val createTime = existingAudio.createTime
//w                 val duration = existingAudio.duration?.toLong()
//w                 val displayItems = SectionTextUtils.getSectionDisplayItems(
//w                     context, createTime, duration, existingAudio.paragraphs, existingAudio.marks, sections
//w                 )
//w                 val speakerMap = SectionTextUtils.transformSpeakerIdMap(existingAudio.speakerIds)
//w                 SectionTextUtils.getSectionCopyText(
//w                     true, true, true, true, modifiers, translation, displayItems
//w                 ) { speakerId -> speakerMap[speakerId] ?: speakerId }
//w             }
//w             existingMemo != null -> {
//w                 val modifiers = SectionTextUtils.transformModifiers(existingMemo.modifiers, existingMemo.modifierTimes)
//w                 val translation = SectionTextUtils.transformTranslation(existingMemo.translation)
//w                 val sections = existingMemo.sections
//w                 val createTime = existingMemo.createTime
//w                 val duration = existingMemo.duration?.toLong()
//w                 val displayItems = SectionTextUtils.getSectionDisplayItems(
//w                     context, createTime, duration, existingMemo.paragraphs, existingMemo.marks, sections
//w                 )
//w                 val speakerMap = SectionTextUtils.transformSpeakerIdMap(existingMemo.speakerIds)
//w                 SectionTextUtils.getSectionCopyText(
//w                     true, true, true, true, modifiers, translation, displayItems
//w                 ) { speakerId -> speakerMap[speakerId] ?: speakerId }
//w             }
//w             else -> ""
//w         }
//w         // A recording memo with original content is required. Without either, the function returns
//w         // null before any request.
//w         val memoRecord = dy.getMemoList()?.firstOrNull { it.isRecording }
//w         if (memoRecord == null) {
//w             ChatLogger.log("找不到memoRecord")
//w             return null
//w         }

//w         val originalText = memoRecord.originalContent
//w         if (originalText == null) {
//w             ChatLogger.log("找不到原文")
//w             return null
//w         }

//w         val language = ApiClient.getInstance(context).getClientInfo().promptLanguage

//w         val processedMessages = ArrayList<RoleMessage>()
//w         // Process AUDIO_NOTE_COMPLETION prompt

//w         val promptContent = promptTag.content ?: ""
//w         // {voice} is replaced first, so text inside the transcript that looks like {text} or
//w         // {language} is replaced by the later steps.
//w         val processedContent = promptContent
//w             .replace("{voice}", audioText)
//w             .replace("{text}", originalText)
//w             .replace("{language}", language)

//w         addUserMessage(processedContent, processedMessages)

//w         val builder = StringBuilder()
//w         val sessionId = UUID.randomUUID().toString().replace("-", "")
//w         val modelName = promptTag.model
//w         val streamSuccess = requestCompletion(
//w             context,
//w             sessionId,
//w             processedMessages,
//w             modelName,
//w             promptTag.temperature,
//w             promptTag.topP
//w         ) { chunk ->
//w             builder.append(chunk)
//w             streamHandler(chunk)
//w         }

//w         // Success needs the stream to end normally and some non-blank text. Chunks have already
//w         // gone to streamHandler either way.
//w         return if (streamSuccess && builder.isNotBlank()) builder.toString() else {
//w             Timber.tag("AiUtils").w("patchAddMemoContent completed without valid content, sessionId=$sessionId, streamSuccess=$streamSuccess")
//w             null
//w         }
//w     }


    @Throws(ApiException::class)
    suspend fun audioToText(
        context: ServiceContext,
        audioKey: String,
        localId: String?,
        messages: List<RoleMessage>,
        token: CachedTokenResolver?,
        clientInfo: ClientInfo?
    ): String? {

        // Sends audioKey for recognition with the given messages and returns the recognised text,
        // which may itself be null. A non-CODE_0 code throws ApiException, and so does a CODE_0
        // reply that fails to decode. The caller's clientInfo takes precedence over the
        // ApiClient's.
        val apiClient = ApiClient.getInstance(context)
        val requiredClientInfo = clientInfo ?: apiClient.getClientInfo()
        val voiceRequest = RecognitionRequest(
            clientInfo = requiredClientInfo,
            localId = localId,
            isArchived = false,
            messages = messages
        )

        // The request is awaited within this call, and an empty callback is passed for the fourth
        // argument.
        val response = RemoteApi.transcribe(apiClient.sessionStore, voiceRequest, audioKey, { }, token).awaitResponse()
        if (response.code == StatusCode.CODE_0.code) {
            val voiceResponse = ApiRequests.callWithDefaults(response, VoiceResponse::class.java, apiClient.cachedId)
            if (voiceResponse != null) {
                return voiceResponse.text
            }
        }
        // Reached both for non-zero codes and for a CODE_0 response that decoded to null. Either
        // way the exception carries response.code.
        throw ApiException(response.code, "audio2Text response error: ${response.code}")
    }

    /**
     * Streams a translation of the given messages into targetLanguage through requestCompletion.
     * Returns true when the stream ends normally and false when it fails.
     */
    suspend fun translateSentences(
        context: Context,
        targetLanguage: String,
        contextText: List<RoleMessage>,
        streamHandler: (String) -> Unit,
    ): Boolean {
        AppLogger.log("translateSentences => language $targetLanguage", "OnPrireLia")
        val prompt = ConfigManager.getInstance(context).getPrompt(PromptType.TRANSLATE_ORIGINAL)
        val promptTag = prompt?.content ?: ""

        val content = promptTag
        val s = resolveContext(context, content)
        // {translation_language} is filled after resolveContext, so the app's prompt language
        // already fills {language} and the target language goes only here.
        val promptContent = s.replace("{translation_language}", targetLanguage)

        AppLogger.log("translateSentences => promptContent $promptContent", "OnPrireLia")

        val messages = ArrayList<RoleMessage>()
        addSystemMessage(promptContent, messages)

        val gson = ApiRequests.instance
        // The messages are sent as one JSON user message and wrapped with no create date. Any
        // {create_date} in them stays unfilled.
        val request = gson.encodeJson(TranslateRequestBody(contextText))
        addUserMessage(applyInputWrapper(context, request, null), messages)

        AppLogger.log("translateSentences => messages $messages", "OnPrireLia")

        val requestId = UUID.randomUUID().toString().replace("-", "")
        val model = prompt?.model
        val temperature = prompt?.temperature
        val topP = prompt?.topP
        return requestCompletion(context, requestId, messages, model, temperature, topP) { text -> streamHandler(text) }
    }

    /**
     * Returns each distinct hashtag, '#' included, in order of first appearance. "#a #b #a" gives
     * ["#a", "#b"]. A tag ends at the first character outside letters, digits, marks, connector
     * punctuation and zero-width joiners, so "#ab-c" yields "#ab".
     */
    fun extractHashtags(text: String?): List<String> {
        if (text.isNullOrEmpty()) return emptyList()

        return Regex("#[\\p{L}\\p{N}\\p{M}\\p{Pc}\\u200C\\u200D]+")
            .findAll(text)
            .map { it.value }
            .distinct()
            .toList()
    }

    /**
     * Returns the first entry of recordTags, in recordTags order, that also appears in hashtags,
     * or null. Comparison is exact and case-sensitive, so "#work" does not match "work".
     */
    fun findFirstMatch(recordTags: List<String>, hashtags: List<String>): String? {
        return if (hashtags.isEmpty()) {
            null
        } else {
            val hashtagSet = hashtags.toSet()
            recordTags.asSequence()
                .firstOrNull { hashtagSet.contains(it) }
        }
    }

    /**
     * Formats seconds as m:ss, or h:mm:ss once there is at least one hour. Null counts as zero,
     * giving "0:00". Fractions are dropped: 3725.9 becomes 3725, which gives "1:02:05", and 65
     * gives "1:05".
     */
    fun formatDuration(seconds: Double?): String {
        val totalSeconds = (seconds ?: 0.0).toInt()
        val hours = totalSeconds / 3600
        val minutes = totalSeconds % 3600 / 60
        val secs = totalSeconds % 60
        if (hours > 0) {
            return String.format("%d:%02d:%02d", hours, minutes, secs)
        }
        return String.format("%d:%02d", minutes, secs)
    }


    /**
     * Finds hashtags in text that equal "#tag" or, when allowPrefix is true, start with it. tag is
     * compared as a plain string, not as a regex, so characters in it need no escaping. Matching
     * is case-sensitive. With tag "ab", text "#abc #ab" matches both tags in prefix mode and only
     * "#ab" in exact mode.
     */
    fun findHashtagMatches(text: String, tag: String, allowPrefix: Boolean): List<MatchResult> {
        val normalizedTag = "#$tag"
        return Regex("#[\\p{L}\\p{N}\\p{M}\\p{Pc}\\u200C\\u200D]+")
            .findAll(text)
            .filter { match ->
                if (allowPrefix) {
                    match.value.startsWith(normalizedTag)
                } else {
                    match.value == normalizedTag
                }
            }
            .toList()
    }

    /**
     * Does the same as audioToText but with no localId, through RemoteApi.transcribeAudio. A reply
     * that does not decode, or a non-CODE_0 code, throws ApiException.
     */
    suspend fun audioToTextChecked(
        context: Context,
        audioKey: String,
        messages: List<RoleMessage>,
        token: CachedTokenResolver?,
        clientInfo: ClientInfo?
    ): String? {
        val apiClient = ApiClient.getInstance(context)
        val requiredClientInfo = clientInfo ?: apiClient.getClientInfo()
        val voiceRequest = RecognitionRequest(
            clientInfo = requiredClientInfo,
            localId = null,
            isArchived = false,
            messages = messages
        )

        val response = RemoteApi.transcribeAudio(apiClient.sessionStore, voiceRequest, audioKey, token).awaitResponse()
        if (response.code == StatusCode.CODE_0.code) {
            val voiceResponse = ApiRequests.callWithDefaults(response, VoiceResponse::class.java, apiClient.cachedId)
            if (voiceResponse != null) {
                return voiceResponse.text
            }
        }
        // Reached both for non-zero codes and for an undecodable CODE_0 reply.
        throw ApiException(response.code, "audio2Text response error: ${response.code}")
    }


}
