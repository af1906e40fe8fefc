/*
 * Each runWith… function takes the app's service, or a Context from which it fetches the shared
 * client, plus one request's data. It then either wraps a single service call in apiCall or hands
 * the work to a body that exists under another name. Uploads first build a multipart part and a
 * field map through ApiRequests. The function destructures that pair and passes both to the
 * service method. Results stay untyped (Result<Any?>), except the device code check, which decodes
 * its answer into CodeStatusResponse.
 */
package unnamed

import android.content.Context
import android.util.Log
import kotlin.Result
import kotlin.coroutines.cancellation.CancellationException

/*
 * The blocking bodies ApiUtils's runWith… calls run on Dispatchers.IO, written from those calls:
 * each sends one request on the app's service and hands back its answer as a Result. A body that
 * stands built under another name is called (getDeviceList, requestCheckVersion,
 * deviceDisconnectCoroutine, VoiceResultRequest); the others follow those bodies' form: a failure
 * is logged under "ApiUtils" and returned, a cancellation goes on.
 */

private suspend fun apiCall(name: String, call: suspend () -> Any?): Result<Any?> = try {
    // call() runs inside the try, so a throw while building a multipart body fails the Result just
    // as a failed request does.
    Result.success(call())
} catch (e: Exception) {
    // Cancellation is rethrown so that a cancelled coroutine stops its caller instead of being
    // turned into an ordinary failure value.
    if (e is CancellationException) throw e
    // The message is the name plus " error", for example "checkFirmware error".
    Log.e("ApiUtils", "$name error", e)
    Result.failure(e)
}

/** The device code check's answer: -1 and 0 an expired code, 1 to 3 one waiting for this account. */
class CodeStatusResponse(var status: Int? = null)

/**
 * The service's answer is returned as is; nothing here decodes it or checks a response code.
 */
internal suspend fun runWithFmRequestBlock(r: PrireLiaService, request: FirmwareRequest) =
    apiCall("checkFirmware") { r.checkFirmware(request) }

/**
 * No apiCall wrapping here: whatever BindCodeContinuation.run returns or throws reaches the caller
 * unchanged.
 */
internal suspend fun runWithIdentifierNodeBlock(r: PrireLiaService, idParam: TypedIdentifierNode) =
    BindCodeContinuation(r, idParam).run()

internal suspend fun runWithServiceRequestBlock(r: PrireLiaService, request: DeviceDisconnectRequest) =
    deviceDisconnectCoroutine(r, request)

internal suspend fun runWithTypedItemBlock(r: PrireLiaService, item: TypedItem, path: String) =
    uploadFile(path, item, r)

internal suspend fun runWithClientHolderBlock(r: PrireLiaService, builder: ApiClientHolder): Result<Any?> =
    getDeviceList(r, builder)

/**
 * This block and runWithContextStringBlock take a Context rather than the service and use the
 * shared client's configStore.
 */
internal suspend fun runInContextBlock(ctx: Context, path: String): Result<Any?> {
    val client = ApiClientHolder2.getInstance(ctx)
    // The request carries the client's info; its multipart body is built inside apiCall, so a path
    // that cannot be read becomes a failure.
    val request = ApiClientHolder(client.getClientInfo())
    return apiCall("uploadAvatar") {
        ApiRequests.buildDefaultMultipart(path, request).let { (part, map) -> client.configStore.uploadAvatar(part, map) }
    }
}

/**
 * progress is handed to the multipart builder, which reports a Float while the file is being read.
 */
internal suspend fun runWithUploadFileBlock(r: PrireLiaService, chunkRequest: UploadFile, path: String, progress: (Float) -> Unit) =
    apiCall("uploadFile") { ApiRequests.buildMultipartFromPath(path, chunkRequest, progress).let { (part, map) -> r.uploadApp(part, map) } }

/** The audio's processing request; a failure goes to [recorder] (the caller's diagnostics) too. */
internal suspend fun runWithTranscriptionBlock(
    r: PrireLiaService,
    request: TranscriptionOptions,
    uploadUrl: String,
    cancelCheck: (Float) -> Unit,
    recorder: FailureRecorder,
): Result<Any?> = try {
    // The body is built inside the try, so a file error also reaches the recorder.
    val (part, map) = ApiRequests.buildMultipartFromPath(uploadUrl, request, cancelCheck)
    Result.success(r.processAudio(part, map))
} catch (e: Exception) {
    // The recorder runs before the cancellation check, so it sees cancellations too. runCatching
    // keeps an exception thrown by the recorder from replacing e.
    runCatching { recorder.invoke(e) }
    if (e is CancellationException) throw e
    Log.e("ApiUtils", "transcriptions error", e)
    Result.failure(e)
}

internal suspend fun runWithContextAndClientHolderBlock(ctx: Context, r: PrireLiaService, builder: ApiClientHolder): Result<Any?> =
    requestCheckVersion(ctx, r, builder)

internal suspend fun runWithChatCompletionBlock(r: PrireLiaService, dto: ChatCompletionRequest) =
    completionsRequest(r, dto)

internal suspend fun runWithFileListBlock(r: PrireLiaService, request: FileListRequest) =
    apiCall("requestFileUrls") { r.getFileUrls(request) }

internal suspend fun runWithEduOfferBlock(r: PrireLiaService, dto: EduOfferRequest) =
    getEduOfferCoroutine(r, dto)

internal suspend fun runWithCodeBearerBlock(r: PrireLiaService, backup: CodeBearer) =
    apiCall("fillInviteCode") { r.fillInviteCode(backup) }

internal suspend fun runWithClientHolderAltBlock(r: PrireLiaService, builder: ApiClientHolder) =
    apiCall("inviteStatus") { r.getInviteStatus(builder) }

internal suspend fun runWithRecognitionBlock(
    r: PrireLiaService,
    request: RecognitionRequest,
    path: String,
    resolver: CachedTokenResolver?,
    block: (Float) -> Unit,
) = apiCall("requestSentence") {
    // resolver may be null and is passed on to createSentence unchanged.
    ApiRequests.buildMultipartFromPath(path, request, block).let { (part, map) -> r.createSentence(part, map, resolver) }
}

/**
 * finalizeName takes the path position of buildDefaultMultipart, as path does in
 * runInContextBlock.
 */
internal suspend fun runWithSessionSettingsBlock(r: PrireLiaService, request: SessionSettingsRequest, finalizeName: String) =
    apiCall("sentence polish upload") { ApiRequests.buildDefaultMultipart(finalizeName, request).let { (part, map) -> r.polishSentence(part, map) } }

/**
 * Despite its name, sessionId is the whole SessionBoundRequest, sent as is.
 */
internal suspend fun runWithSessionBoundBlock(r: PrireLiaService, sessionId: SessionBoundRequest) =
    apiCall("sentence polish status") { r.getPolishStatus(sessionId) }

internal suspend fun runWithRecognitionAndSwitchBlock(
    r: PrireLiaService,
    request: RecognitionRequest,
    path: String,
    enabledBlock: (Float) -> Unit,
    disabledBlock: CachedTokenResolver,
) = RequestTranscriptionsCoroutine(path, request, enabledBlock, r, disabledBlock).invokeSuspend()

/**
 * Re-wraps the body's outcome: failure with its exception when it holds one, otherwise success
 * with its value, which may be null.
 */
internal suspend fun runWithSourceSessionBlock(r: PrireLiaService, request: SourceSession, resolver: CachedTokenResolver): Result<Any?> {
    val result = VoiceResultRequest(r, request, resolver).invokeSuspend()
    return result.exceptionOrNull()?.let { Result.failure(it) } ?: Result.success(result.value)
}

/** The device code a scan read, checked on the server: its status for this account. */
internal suspend fun runWithContextStringBlock(ctx: Context, qrCodeString: String): Result<CodeStatusResponse?> {
    val client = ApiClientHolder2.getInstance(ctx)
    return try {
        // The scanned string is sent with the client's info inside a CodeBlock.
        val response = client.configStore.scanCode(CodeBlock(client.getClientInfo(), qrCodeString))
        // callWithDefaults decodes the answer into CodeStatusResponse, with the client's cachedId.
        Result.success(ApiRequests.callWithDefaults(response, CodeStatusResponse::class.java, client.cachedId))
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        Log.e("ApiUtils", "scanCode error", e)
        Result.failure(e)
    }
}

/**
 * No wrapping here: unbind's outcome, whatever it is, goes straight to the caller.
 */
internal suspend fun runWithUnbindBlock(r: PrireLiaService, request: UserUnbindRequest) =
    unbind(r, request)
