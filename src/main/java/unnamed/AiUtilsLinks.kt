package unnamed

import android.content.Context
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.lorleto.prirelia.common.data.protocols.StreamEventType
import com.lorleto.prirelia.common.data.protocols.parseAskAgentStreamEvent
import java.io.File
import kotlin.Pair
import kotlin.Result
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

// AiUtils's names for classes and members the project holds under other names (the app's log, the
// network client and its services, the session store, the review config, the diagnostics'
// operations, the JSON codec), and the few pieces its calls need that stand nowhere, written from
// those calls: the chat scene, the topic parser's exceptions, the audio result and its query, the
// audio note's upload fields, the translation body, RemoteApi's calls.
typealias AppLogger = DebugLog

fun DebugLog.log(message: String, tag: String) = logMessage(message, tag)

typealias ApiClient = ApiClientHolder2
typealias ServiceContext = Context
typealias ApiService = PrireLiaService
typealias ApiResponse = ErrorResponse
typealias StreamHandle = SseEventSource

/** createTemplate's stream callbacks, as sendCompletionRequest takes them: a chunk, a failure, the end. */
typealias ResponseHandler = (String) -> Unit
typealias DebugHook = (Throwable) -> Unit
typealias FailureHandler = () -> Unit

/** The model calls' service (the streaming client). */
val ApiClientHolder2.completionStore: PrireLiaService get() = modelApi

/** The uploads' and results' service (the long-call client). */
val ApiClientHolder2.sessionStore: PrireLiaService get() = configApi

/**
 * A completion stream on the client: each event's completion chunk (parseAskAgentStreamEvent)
 * hands its text to [eventHandler]; an error event fails the stream.
 */
fun ApiClientHolder2.startStream(
    apiPath: String,
    request: ApiClientHolder,
    eventHandler: (String) -> Unit,
    failCall: (Throwable) -> Unit,
    dismissCall: () -> Unit,
    sourceType: SourceType,
): SseEventSource {
    var stream: SseEventSource? = null
    stream = startStream(apiPath, request, { envelope ->
        val event = parseAskAgentStreamEvent(envelope)
        when (event?.eventType) {
            StreamEventType.Delta -> event.content?.let(eventHandler)
            StreamEventType.Error -> {
                stream?.cancel()
                failCall(ApiException(-1, event.errorMessage ?: "completion failed"))
            }
            else -> Unit
        }
    }, failCall, dismissCall, sourceType = sourceType)
    return stream
}

fun ConfigManager.getProfile(): UserProfile? = profile()

fun ConfigManager.accountName(): String? = uid()

/** The session store's companion under TagLoader's name for it. */
val ConfigManager.Companion.UserSessionManagerCompanion: ConfigManager.Companion get() = this

/** The user's priority tags (the PRIORITY_TAGS setting, a JSON list). */
val ConfigManager.priorityTags: List<String>? get() = QuickOpenKeys.readList(SettingKey.PRIORITY_TAGS, settingsFlow.value)

/** The signed-in account's token resolver (its session), null when nobody is signed in. */
fun ConfigManager.Companion.tokenResolverOf(account: ConfigManager): CachedTokenResolver? =
    account.uid()?.let { account.createSession(it) }

/** The store review's config (its model), the build's findMatchingReviewConfig. */
object LocaleUtils2 {
    fun getReviewConfig(context: Context): ReviewConfig? = findMatchingReviewConfig(context)
}

fun IncidentDiagnostics.start(area: String, name: String, data: Map<String, Any>): IncidentDiagnostics.Operation =
    startOperation(area, name, data)

fun IncidentDiagnostics.Operation.step(name: String, data: Map<String, Any>) = recordEvent(name, data)

val ApiRequests.instance: Gson get() = gson

fun Gson.encodeJson(value: Any?): String = toJson(value)

fun <T> Gson.decodeJson(type: Class<T>, json: String?): T = fromJson(json, type)

fun ApiRequests.decrypt(data: String, key: String): String = decryptPayload(data, key)

/** The server's code for a request whose parameters it refuses (the local server's 400). */
val StatusCode.Companion.SYS_PARAMS_INVALID: StatusCode get() = StatusCode().apply { code = 400 }

/** A chat completion's scene, sent as the request's business type. */
enum class ChatScene(val value: String) {
    TOPIC("topic"),
}

/** A topic the model made for a set of notes (its name, emoji, tags), TopicEmoji. */
typealias TopicResult = TopicEmoji

object TopicResultParser {
    /** The model's answer, a JSON object, fenced or not (TopicResponseParser's parseTopic). */
    fun parse(text: String, gson: Gson): TopicResult = parseTopic(text, gson)
}

/** The topic answer that is no single JSON object (parseTopic). */
class TopicParseException(message: String, cause: Throwable? = null) : Exception(message, cause)

/** A failed condition (TopicResponseParser's logUnless). */
object ConditionFailures {
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}

/** A missing value (TopicResponseParser's checkValueNotNull). */
object NullValueFailures {
    fun fail(message: String): Nothing = throw NullPointerException(message)
}

/** The sentences to translate, as the translation prompt's user message carries them. */
data class TranslateRequestBody(val sentences: List<RoleMessage>)

/** An audio source's result on the server: its state, its transcript and its organized summary. */
data class FileDownloadResult(
    var status: Int? = null,
    @SerializedName("source_id") var sourceId: String? = null,
    @SerializedName("source_type") var sourceType: String? = null,
    @SerializedName("transcription_result") var transcriptionResult: VoiceTransResult? = null,
    @SerializedName("organize_result") var organizeResult: NoteSummary? = null,
)

/** The query of an audio source's result: the source id and its type. */
fun AudioResultQuery(clientInfo: ClientInfo, dataKey: String?, text: String?) =
    SourceSession(clientInfo, null, dataKey, text)

/** An audio note's upload fields. */
data class AudioNoteInfo(
    @SerializedName("note_id") val noteId: String?,
    @SerializedName("source_id") val sourceId: String?,
    @SerializedName("source_type") val sourceType: String?,
    @SerializedName("create_time") val createTime: Long?,
    val language: String?,
)

/** A transcription's answer: its text (and sentences), VoiceTransResult. */
typealias VoiceResponse = VoiceTransResult

class RequestAbortedException(message: String) : Exception(message)

/** A transcription request (the recognition's fields; the prompt messages have no field in it). */
fun RecognitionRequest(clientInfo: ClientInfo, localId: String?, isArchived: Boolean, messages: List<RoleMessage>) =
    RecognitionRequest(clientInfo, sourceId = localId, isAsync = isArchived)

suspend fun PrireLiaService.completions(request: ChatCompletionRequest): ErrorResponse =
    requestCompletions(request) as ErrorResponse

fun <T> Result<T>.toResponsePair(): Pair<T?, Throwable?> = getOrNull() to exceptionOrNull()

suspend fun (suspend () -> ErrorResponse).awaitResponse(): ErrorResponse = invoke()

/** The server calls of AiUtils on the app's services. */
object RemoteApi {
    suspend fun chatCompletions(service: PrireLiaService, request: ChatCompletionRequest): Result<ErrorResponse> =
        runCatching { service.completions(request) }

    suspend fun fetchAudioContentResult(service: PrireLiaService, query: SourceSession, token: CachedTokenResolver): Result<ErrorResponse> =
        runCatching { service.getAudioProcessResult(query, token) as ErrorResponse }

    /** Uploads the audio file with its note's fields ("data", JSON); [onStage] names each step. */
    suspend fun audioToContentAsync(
        service: PrireLiaService,
        source: AudioNoteInfo,
        filePath: String,
        onProgress: (Int) -> Unit,
        onStage: (String) -> Unit,
    ): Result<ErrorResponse> = runCatching {
        val file = File(filePath)
        onStage("upload")
        val part = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("audio/*".toMediaType()))
        val data: Map<String, RequestBody> = mapOf("data" to ApiRequests.gson.toJson(source).toRequestBody("text/plain".toMediaType()))
        val response = service.processAudio(part, data) as ErrorResponse
        onProgress(100)
        response
    }

    fun transcribe(service: PrireLiaService, request: RecognitionRequest, audioKey: String, onProgress: (Float) -> Unit, token: CachedTokenResolver?): suspend () -> ErrorResponse = {
        val (part, data) = ApiRequests.buildFilePart(File(audioKey), "audio/*", request, onProgress)
        service.transcribeAudio(part, data, token) as ErrorResponse
    }

    fun transcribeAudio(service: PrireLiaService, request: RecognitionRequest, audioKey: String, token: CachedTokenResolver?) =
        transcribe(service, request, audioKey, {}, token)
}
