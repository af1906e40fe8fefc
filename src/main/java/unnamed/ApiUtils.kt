/*
 * Moves a family of service calls onto the IO dispatcher, and holds helpers for reporting
 * failures, saving response bodies and syncing user settings. Each runWith or runIn function is a
 * suspend wrapper that switches to Dispatchers.IO and returns whatever Result its matching Block
 * function produces, so callers can invoke them from the main thread. reportFailure turns an
 * exception into a map of diagnostic fields and closes an IncidentDiagnostics.Operation with it.
 * writeResponseToFile streams a ResponseBody to disk, and requestUploadSettings fetches settings
 * for a resolver and applies them locally.
 */
package unnamed

import android.content.Context
import android.system.ErrnoException
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.CancellationException
import kotlin.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

object ApiUtils {

    suspend fun runWithFmRequest(
        r: PrireLiaService,
        request: FirmwareRequest,
    ): Result<Any?> = withContext(Dispatchers.IO) { runWithFmRequestBlock(r, request) }

    suspend fun runWithIdentifierNode(
        r: PrireLiaService,
        idParam: TypedIdentifierNode,
    ): Result<Any?> = withContext(Dispatchers.IO) { runWithIdentifierNodeBlock(r, idParam) }

    suspend fun runWithServiceRequest(
        r: PrireLiaService,
        request: DeviceDisconnectRequest,
    ): Result<Any?> = withContext(Dispatchers.IO) { runWithServiceRequestBlock(r, request) }

    suspend fun runWithTypedItem(
        r: PrireLiaService,
        item: TypedItem,
        path: String,
    ): Result<Any?> = withContext(Dispatchers.IO) { runWithTypedItemBlock(r, item, path) }

    suspend fun runWithClientHolder(
        r: PrireLiaService,
        builder: ApiClientHolder,
    ): Result<Any?> = withContext(Dispatchers.IO) { runWithClientHolderBlock(r, builder) }

    suspend fun runInContext(
        ctx: Context,
        path: String,
    ): Result<Any?> = withContext(Dispatchers.IO) { runInContextBlock(ctx, path) }

    suspend fun runWithUploadFile(
        r: PrireLiaService,
        chunkRequest: UploadFile,
        path: String,
        progress: (Float) -> Unit,
    ): Result<Any?> = withContext(Dispatchers.IO) { runWithUploadFileBlock(r, chunkRequest, path, progress) }

    suspend fun runWithTranscription(
        r: PrireLiaService,
        request: TranscriptionOptions,
        uploadUrl: String,
        cancelCheck: (Float) -> Unit,
        recorder: FailureRecorder,
    ): Result<Any?> = withContext(Dispatchers.IO) { runWithTranscriptionBlock(r, request, uploadUrl, cancelCheck, recorder) }

    suspend fun runWithContextAndClientHolder(
        ctx: Context,
        r: PrireLiaService,
        builder: ApiClientHolder,
    ): Result<Any?> = withContext(Dispatchers.IO) { runWithContextAndClientHolderBlock(ctx, r, builder) }

    suspend fun runWithChatCompletion(
        r: PrireLiaService,
        dto: ChatCompletionRequest,
    ): Result<Any?> = withContext(Dispatchers.IO) { runWithChatCompletionBlock(r, dto) }

    suspend fun runWithFileList(
        r: PrireLiaService,
        request: FileListRequest,
    ): Result<Any?> = withContext(Dispatchers.IO) { runWithFileListBlock(r, request) }

    suspend fun runWithEduOffer(
        r: PrireLiaService,
        dto: EduOfferRequest,
    ): Result<Any?> = withContext(Dispatchers.IO) { runWithEduOfferBlock(r, dto) }

    suspend fun runWithCodeBearer(
        r: PrireLiaService,
        backup: CodeBearer,
    ): Result<Any?> = withContext(Dispatchers.IO) { runWithCodeBearerBlock(r, backup) }

    suspend fun runWithClientHolderAlt(
        r: PrireLiaService,
        builder: ApiClientHolder,
    ): Result<Any?> = withContext(Dispatchers.IO) { runWithClientHolderAltBlock(r, builder) }

    /**
     * resolver defaults to null and block to a no-op, so callers may skip both token resolution
     * and progress reporting.
     */
    suspend fun runWithRecognition(
        r: PrireLiaService,
        request: RecognitionRequest,
        path: String,
        resolver: CachedTokenResolver? = null,
        block: (Float) -> Unit = {},
    ): Result<Any?> = withContext(Dispatchers.IO) { runWithRecognitionBlock(r, request, path, resolver, block) }

    suspend fun runWithSessionSettings(
        r: PrireLiaService,
        request: SessionSettingsRequest,
        finalizeName: String,
    ): Result<Any?> = withContext(Dispatchers.IO) { runWithSessionSettingsBlock(r, request, finalizeName) }

    suspend fun runWithSessionBound(
        r: PrireLiaService,
        sessionId: SessionBoundRequest,
    ): Result<Any?> = withContext(Dispatchers.IO) { runWithSessionBoundBlock(r, sessionId) }

    suspend fun runWithRecognitionAndSwitch(
        r: PrireLiaService,
        request: RecognitionRequest,
        path: String,
        enabledBlock: (Float) -> Unit,
        disabledBlock: CachedTokenResolver,
    ): Result<Any?> = withContext(Dispatchers.IO) { runWithRecognitionAndSwitchBlock(r, request, path, enabledBlock, disabledBlock) }

    /**
     * Always records phase, adds selected error attributes and any errno found in the cause chain,
     * and for the "write" phase adds a snapshot of the file at targetPath. The operation is then
     * finished as "cancelled" or "failure".
     */
    fun reportFailure(operation: IncidentDiagnostics.Operation, e: Exception, phase: String, targetPath: String) {
        val diagnostics = mutableMapOf<String, Any>("phase" to phase)
        try {
            val details = ThrowableExtensions.buildErrorAttributes(e)
            // Only these four keys are copied, and only when present, so an absent attribute is
            // left out of the map rather than stored as null.
            for (field in listOf("error_category", "error_type", "cause_type", "http_status")) {
                details[field]?.let { diagnostics[field] = it }
            }
            // Walk the cause chain (at most nine steps) looking for an errno
            var cause: Throwable? = e
            var depth = 0
            // Checks at most nine links of the chain. For e wrapping an IOException that wraps an
            // ErrnoException, the loop checks e at depth 0 and the IOException at depth 1, then
            // finds the ErrnoException on the third check.
            while (depth < 9) {
                if (cause is ErrnoException) {
                    diagnostics["errno"] = cause.errno
                    break
                }
                val inner = cause?.cause
                // Stops on a missing cause, a throwable that is its own cause, or a chain looping
                // back to e, so cycles cannot spin; the depth cap covers longer cycles.
                if (inner == null || inner === cause || inner === e) break
                cause = inner
                depth++
            }
        } catch (ignored: Exception) {
            // Fields added before the failure stay in the map; this flag only marks that the
            // details are incomplete.
            diagnostics["error_details_available"] = false
        }
        // The file snapshot is only meaningful when writing, so other phases skip the disk checks.
        if (phase == "write") {
            try {
                val target = File(targetPath)
                val parent = target.parentFile
                diagnostics["target_exists"] = target.exists()
                // File.length() reports 0 for a missing file, so target_exists is needed to tell
                // an absent file from an empty one.
                diagnostics["target_bytes"] = target.length()
                diagnostics["parent_is_dir"] = parent?.isDirectory == true
                // A path with no parent directory gives -1 instead of a free-space figure.
                diagnostics["usable_bytes"] = if (parent != null) parent.usableSpace else -1L
            } catch (ignored: Exception) {
                diagnostics["snapshot_available"] = false
            }
        }
        // kotlinx coroutine cancellation uses this same exception type, so cancelled coroutines
        // are reported as "cancelled" rather than as failures.
        val status = if (e is CancellationException) "cancelled" else "failure"
        operation.finish(status, diagnostics)
    }

    /**
     * Blocking call that overwrites any existing file and closes the body, input stream and output
     * file even on error; exceptions reach the caller.
     */
    fun writeResponseToFile(responseBody: ResponseBody, path: String) {
        responseBody.use { body ->
            body.source().inputStream().use { input ->
                FileOutputStream(File(path)).use { out ->
                    input.copyTo(out)
                }
            }
        }
    }

    /**
     * Does nothing without a resolver. Errors other than cancellation are logged and swallowed, so
     * callers cannot tell whether the settings were applied.
     */
    suspend fun requestUploadSettings(ctx: Context, mode: List<*>, resolver: CachedTokenResolver?) {
        if (resolver == null) return
        try {
            val r = ApiClientHolder2.factory.get(ctx)
            val shell = r.getConfigStore()
            val body = UserSettingUpdateRequest(r.getClientInfo(), mode)
            val update = shell.updateUserSetting(body, resolver)
            val clientId = r.cachedId
            val response = ApiRequests.callWithDefaults(update, UserSettingResponse::class.java, clientId)
            // A null response or null settings ends the call without touching local configuration.
            val settings = response?.settings ?: return
            ConfigManager.factory.get(ctx).applySettings(resolver, settings)
        } catch (e: Throwable) {
            // Rethrowing keeps coroutine cancellation working instead of logging it as an error.
            if (e is CancellationException) throw e
            Log.e("ApiUtils", "requestUploadSettings error", e)
        }
    }

    suspend fun runWithSourceSession(
        r: PrireLiaService,
        request: SourceSession,
        resolver: CachedTokenResolver,
    ): Result<Any?> = withContext(Dispatchers.IO) { runWithSourceSessionBlock(r, request, resolver) }

    /**
     * Unlike the other wrappers, the Result here is typed as CodeStatusResponse.
     */
    suspend fun runWithContextString(
        ctx: Context,
        qrCodeString: String,
    ): Result<CodeStatusResponse?> = withContext(Dispatchers.IO) { runWithContextStringBlock(ctx, qrCodeString) }

    suspend fun runWithUnbind(
        r: PrireLiaService,
        request: UserUnbindRequest,
    ): Result<Any?> = withContext(Dispatchers.IO) { runWithUnbindBlock(r, request) }
}
