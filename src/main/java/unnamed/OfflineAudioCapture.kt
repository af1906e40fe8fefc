/*
 * Records one card audio session at a time into a cache file and runs offline ask-AI submissions,
 * with session state changed under lock. appendPcm writes chunks only for the session whose trace
 * id and connection match, and discards the session on any layout or write error. endSession and
 * shutdown tear down the live and pending sessions. submitOffline refuses to start while a
 * session, a pending session or another submission exists, then runs OfflineSubmitTask on the IO
 * dispatcher. capturing and submitting are exposed read-only through capturingFlow and
 * submittingFlow.
 */
package unnamed

import java.io.BufferedOutputStream
import java.io.File
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import timber.log.Timber

/** Caches PCM audio from the card and submits offline ask-AI requests. */
class OfflineAudioCapture(context: AppContext, deviceSyncCallbacks: DeviceSyncCallbacks) {
    var session: Session? = null
    /**
     * closeOutput sets this to null, after which appendPcm fails and discards the session.
     */
    var output: BufferedOutputStream? = null
    /**
     * Session awaiting submission; endSession clears it and cancels timeoutJob.
     */
    var pendingSession: Session? = null
    var timeoutJob: Job? = null
    val cacheDir: File = context.applicationContext.cacheDir
    val submit = deviceSyncCallbacks::submit
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    val pcmSinkFactory = PcmSinkFactory(context)
    val onStart = PcmOutputFactory(context)
    val lock = Any()
    val capturing = MutableStateFlow(false)
    val submitting = MutableStateFlow(false)
    val capturingFlow: StateFlow<Boolean> = capturing.asStateFlow()
    val submittingFlow: StateFlow<Boolean> = submitting.asStateFlow()

    /** Appends a PCM chunk to the current session; returns whether it was written. */
    fun appendPcm(traceId: String, connectionId: String, connectionEpoch: Long, chunk: PcmChunk): Boolean {
        synchronized(lock) {
            // A chunk for any other trace id is rejected without touching the session.
            val current = session?.takeIf { it.identity.traceId == traceId } ?: return false
            val result = runCatching {
                // The return false is a non-local return out of the inline runCatching, so a
                // connection mismatch leaves appendPcm directly and keeps the session.
                if (!current.identity.matchesConnection(connectionEpoch, connectionId)) {
                    return false
                }
                val sampleRate = chunk.sampleRate
                val channels = chunk.channels
                // Only 16000 Hz with one or two channels is accepted. For example, a 44100 Hz
                // chunk throws, and the error handling below discards the whole session.
                if (sampleRate != 16000 || channels !in 1..2) {
                    throw IllegalStateException("Unsupported short PCM layout")
                }
                // Once bytes have been written the layout is fixed, so switching from 2 channels
                // to 1 in mid-session also discards the session.
                if (current.pcmBytes > 0L && (current.sampleRateHz != sampleRate || current.channels != channels)) {
                    throw IllegalStateException("Short PCM layout changed")
                }
                val out = output ?: throw IllegalStateException("cache output unavailable")
                out.write(chunk.bytes)
                current.sampleRateHz = chunk.sampleRate
                current.channels = chunk.channels
                current.pcmBytes += chunk.bytes.size.toLong()
                // The capturing flag is shown only while no submission is running.
                capturing.value = !submitting.value
                true
            }
            val error = result.exceptionOrNull()
            if (error != null) {
                val message = "append failed traceId=" + current.identity.traceId + ": " + error.message
                val logger = Timber.Forest
                logger.k("CardAskAi")
                logger.b(message)
                discardSession("pcm_identity_or_write_failed")
            }
            return result.getOrDefault(false)
        }
    }

    /**
     * With a null traceId the live session is always discarded; otherwise only the session with
     * that trace id is discarded.
     */
    fun endSession(reason: String, traceId: String?) {
        synchronized(lock) {
            if (traceId != null) {
                if (session?.identity?.traceId == traceId) {
                    discardSession(reason)
                }
            } else {
                discardSession(reason)
            }
            var pending = pendingSession
            // The pending session is ended when traceId is null or matches it. Ending it marks it
            // finished, cancels its timeout job, clears submitting and deletes its cache file.
            if (pending == null || traceId != null && pending.identity.traceId != traceId) {
                pending = null
            }
            if (pending != null) {
                pendingSession = null
                pending.identity.finished = true
                timeoutJob?.cancel(null)
                timeoutJob = null
                submitting.value = false
                deleteFileAndEmptyParent(pending.pcmFile)
            }
        }
    }

    /**
     * Flush and close errors are swallowed, so output is always reset to null.
     */
    fun closeOutput() {
        try {
            output?.flush()
        } catch (ignored: Throwable) {
        }
        try {
            output?.close()
        } catch (ignored: Throwable) {
        }
        output = null
    }

    /**
     * Not synchronized itself; the callers in this class invoke it while holding lock.
     */
    fun discardSession(reason: String) {
        val current = session
        closeOutput()
        session = null
        capturing.value = false
        if (current != null) {
            current.identity.finished = true
            deleteFileAndEmptyParent(current.pcmFile)
            val message = "capture discarded traceId=" + current.identity.traceId + " reason=" + reason
            val logger = Timber.Forest
            logger.k("CardAskAi")
            logger.d(message)
        }
    }

    fun shutdown() {
        synchronized(lock) {
            discardSession("controller_shutdown")
            val pending = pendingSession
            if (pending != null) {
                // The pending session survives shutdown unless checkAccount throws, in which case
                // endSession ends it.
                val result = runCatching { pending.identity.checkAccount() }
                if (result.isFailure) {
                    endSession("controller_shutdown_account_changed", pending.identity.traceId)
                }
            }
        }
    }

    /** Submits cached PCM offline; returns null when another capture or submission is active. */
    suspend fun submitOffline(request: CaptureRequest, pcm: ByteArray, sampleRateHz: Int, channels: Int): AskAiResult? {
        // Each submission gets a fresh trace id, and its cache file sits in a directory named
        // after that id, so the directory can be removed afterwards.
        val traceId = UUID.randomUUID().toString()
        val pcmFile = File(cacheDir, "card_offline_askai/$traceId/audio.pcm")
        val started = synchronized(lock) {
            if (session == null && pendingSession == null && !submitting.value) {
                submitting.value = true
                true
            } else {
                false
            }
        }
        if (!started) {
            return null
        }
        // Called with the trace id only after submitting has been claimed.
        onStart.invoke(traceId)
        try {
            return withContext(
                ioDispatcher,
                OfflineSubmitTask(pcmFile, pcm, this, traceId, request, sampleRateHz, channels)
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            val message = "offline submit failed: " + e.message
            val logger = Timber.Forest
            logger.k("CardAskAi")
            logger.b(message)
            return AskAiResult("transcription_error", null, null)
        } finally {
            deleteFileAndEmptyParent(pcmFile)
            synchronized(lock) {
                submitting.value = false
            }
        }
    }

    /**
     * Sample rate and channel count default to 16000 Hz with 2 channels, and each accepted chunk
     * overwrites them.
     */
    data class Session(
        val identity: CardSession,
        val pcmFile: File,
        var sampleRateHz: Int = 16000,
        var channels: Int = 2,
        var pcmBytes: Long = 0L
    )

    companion object {
        /** Deletes the file and then its parent directory when that is left empty. */
        @JvmStatic
        fun deleteFileAndEmptyParent(file: File) {
            // Errors from either step are swallowed.
            try {
                if (file.exists()) {
                    file.delete()
                }
            } catch (ignored: Throwable) {
            }
            try {
                val parentFile = file.parentFile
                if (parentFile != null && parentFile.exists()) {
                    val listFiles = parentFile.listFiles()
                    // A null listing is treated as empty, so the parent is deleted as well.
                    if (listFiles == null || listFiles.isEmpty()) {
                        parentFile.delete()
                    }
                }
            } catch (ignored: Throwable) {
            }
        }
    }
}
