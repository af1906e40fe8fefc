/*
 * Records mono 16-bit PCM from an AudioRecord at 44100 Hz. The raw samples go to a .pcm file, and
 * the same samples are encoded to AAC in an MPEG-4 file whose path ends in .m4a instead. prepare
 * creates a session and the record and sets PREPARED. startRecording opens the outputs and
 * launches an IO coroutine that reads, encodes and meters audio until the session changes or a
 * stop is requested, then flushes and releases everything. Pause, resume, input switches and stops
 * are requests recorded under lock, and the loop picks them up on its next pass.
 */
package unnamed

import android.content.Context
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaCodec
import android.media.MediaFormat
import android.media.MediaMuxer
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.math.abs
import kotlin.math.log10
import kotlin.math.max
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Subclasses supply the AudioRecord, a preparation step before capture starts, and the release of
 * the recorder. Every chunk is also offered to pcmListener and feeds the amplitude, level and
 * pulse flows.
 */
public abstract class AudioCaptureBase(val source: String) : CoroutineScope {

    /**
     * Backs coroutineContext, so plain launches use the main dispatcher. The recording loop
     * overrides this with Dispatchers.IO.
     */
    private val scope = MainScope()
    val input = RecorderInput<AudioRecord>()
    /**
     * This is the same monitor as input.lock, so the nested synchronized(input.lock) blocks
     * re-enter a lock already held.
     */
    val lock: Any = input.lock

    /**
     * Set by prepare from AudioRecord.getMinBufferSize. It sizes both the read buffer and the
     * resume probe buffer.
     */
    var bufferSize = 0
        private set
    /**
     * At most one switch waits at a time. switchInput sets it, takeInput consumes it, and a stop
     * or a new prepare completes it with null.
     */
    var pendingSwitch: InputSwitch? = null
    /**
     * A single frame to encode before the next read. It comes from an input switch's first frame
     * or from the resume probe.
     */
    var pendingFrame: ByteArray? = null
    /**
     * The loop takes frames from here before pendingFrame and before reading the record.
     */
    val frameQueue = ArrayDeque<ByteArray>()

    @Volatile
    var stopping = false
    var resumeRequested = false
    /**
     * pause, resume and prepare each increment this. The loop applies a resume result only if the
     * value has not changed since it took the request. Example: a resume taken at 4 is discarded
     * if a pause raises the value to 5 first.
     */
    var pauseGeneration = 0
    /**
     * tryEmit never suspends. The single extra buffer slot lets one failure event wait for a slow
     * collector.
     */
    val resumeFailed = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    var pcmPath: String? = null
    /**
     * -1 means no reason yet. requestStop lets reason 1 overwrite any earlier reason, while other
     * reasons only fill an empty slot.
     */
    var stopReason = -1
    var sessionCount = 0
    var resumeTimestamp = 0L

    @Volatile
    var pcmListener: PcmListener? = null

    /**
     * Milliseconds derived from the number of samples written, not from wall time.
     */
    val durationReal = MutableStateFlow(0L)
    val _recordState = MutableStateFlow(RecorderStatus.IDLE)
    val extraState = MutableStateFlow<Any?>(null)
    /**
     * Peak of the last encoded chunk, from 0 to 32768.
     */
    val _amp = MutableStateFlow(0)
    val levelState = MutableStateFlow(AudioLevelState())

    /**
     * Running dB baseline used by updateLevel for pulse detection. It is null until the first
     * voiced chunk or after a silence gap.
     */
    var baselineDb: Float? = null
    var baselineSamples = 0
    var lastVoiceTime = 0L
    var nextPulseTime = 0L
    /**
     * Not cleared by resetLevel, so the count keeps growing across sessions.
     */
    var pulseCount = 0L

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    val currentRecord: AudioRecord?
        get() = input.record

    /**
     * Called during startRecording after the encoder starts and before the record starts. Its
     * result is not used here.
     */
    abstract fun prepareCapture(): Int

    abstract fun releaseRecorder()

    /**
     * Called by prepare. Any exception cancels the new session and is rethrown.
     */
    abstract fun createAudioRecord(): AudioRecord

    // Applies a pending input switch, if any, and returns the record to read from.
    private fun takeInput(): AudioRecord? {
        // When stopping, the switch completes with null and the old record stays current.
        // Otherwise the target becomes current and the previous record is handed back to the
        // caller. A switch made while paused queues no first frame.
        synchronized(lock) {
            val switch = pendingSwitch
            if (switch != null) {
                pendingSwitch = null
                if (stopping) {
                    switch.result.complete(null)
                    return currentRecord
                }
                val previous = currentRecord
                input.record = switch.target
                pendingFrame = if (_recordState.value == RecorderStatus.STARTED) switch.firstFrame else null
                switch.result.complete(previous)
                return switch.target
            }
            return currentRecord
        }
    }

    /**
     * Clears the baseline and timers. It republishes a zero level but keeps the cumulative pulse
     * count.
     */
    fun resetLevel() {
        baselineDb = null
        baselineSamples = 0
        lastVoiceTime = 0L
        nextPulseTime = 0L
        levelState.value = AudioLevelState(pulseCount = pulseCount)
    }

    /**
     * Resuming only records a request. The loop restarts the input and returns to STARTED once the
     * first audio arrives.
     */
    open fun resumeRecording(context: Context, userIntent: Boolean) {
        if (userIntent) {
            Analytics3.logEvent(context, "recording_pause_click", mapOf("source" to source, "state" to "resume"))
        }
        if (_recordState.value == RecorderStatus.PAUSED) {
            synchronized(lock) {
                resumeRequested = true
                pauseGeneration++
            }
        }
    }

    fun resetState() {
        stopReason = -1
        _recordState.value = RecorderStatus.IDLE
    }

    /**
     * Returns silently unless a session exists, the status is PREPARED, no stop job exists and the
     * session is not cancelled. The started flag is set under the session monitor, so a second
     * call does nothing.
     */
    open fun startRecording() {
        synchronized(lock) {
            val session = input.session ?: return
            val status = _recordState.value
            val stopRequested = input.stopJob != null
            synchronized(session) {
                if (status != RecorderStatus.PREPARED || stopRequested || session.cancelled.get()) return
                if (session.started) return
                session.started = true
            }
            val path = pcmPath ?: throw RuntimeException("pcmPath can not be null")
            val record = currentRecord
            // An uninitialized record cancels the session, which moves it to ERROR, and no output
            // files are opened.
            if (record == null || record.state != AudioRecord.STATE_INITIALIZED) {
                RecorderLog.log(
                    "startRecording: AudioRecord \u672a\u521d\u59cb\u5316\uff08\u53ef\u80fd\u6743\u9650\u88ab\u62d2\uff09\uff0c\u653e\u5f03\u5f55\u97f3",
                    "OnPrireLia"
                )
                cancel(session)
                return
            }
            var stream: FileOutputStream? = null
            var muxer: MediaMuxer? = null
            var codec: MediaCodec? = null

            // Releases whatever was opened before the setup stopped.
            fun releaseSetup() {
                try {
                    ResourceCleanup.releaseAll(
                        { stream?.close() },
                        { codec?.stop() },
                        { codec?.release() },
                        { muxer?.release() },
                        { if (!session.cancelled.get()) record.stop() }
                    )
                } finally {
                    if (!session.cancelled.get()) {
                        if (currentRecord === record) {
                            input.record = null
                        }
                        if (session === input.session) {
                            releaseRecorder()
                        }
                    }
                }
            }

            // Ordinary exceptions are handled inside and marked here, and cleanup runs after.
            // CancellationException and Errors reach the outer catch, which cleans up and
            // rethrows.
            var setupFailed = false
            try {
                try {
                    stream = FileOutputStream(File(path))
                    // For example, rec.pcm gives rec.m4a. replace changes every occurrence of .pcm
                    // in the path.
                    muxer = MediaMuxer(
                        File(path.replace(".pcm", ".m4a")).absolutePath,
                        MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4
                    )
                    val created = MediaCodec.createEncoderByType("audio/mp4a-latm")
                    codec = created
                    val format = MediaFormat.createAudioFormat("audio/mp4a-latm", AUDIO_SAMPLE_RATE, 1)
                    format.setInteger("aac-profile", 2)
                    format.setInteger("bitrate", 128000)
                    format.setInteger("max-input-size", 262144)
                    created.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
                    created.start()
                    prepareCapture()
                    if (record.recordingState != AudioRecord.RECORDSTATE_RECORDING) {
                        record.startRecording()
                    }
                    // STARTED is set only after the encoder and record are both running.
                    _recordState.value = RecorderStatus.STARTED
                } catch (e: CancellationException) {
                    cancel(session)
                    throw e
                } catch (e: Exception) {
                    e.printStackTrace()
                    RecorderLog.log(
                        "startRecording: \u5f55\u97f3\u8d44\u6e90\u521d\u59cb\u5316\u5931\u8d25\uff0c\u653e\u5f03\u5f55\u97f3 | " + e.message,
                        "OnPrireLia"
                    )
                    cancel(session)
                    setupFailed = true
                }
            } catch (e: Throwable) {
                releaseSetup()
                throw e
            }
            if (setupFailed) {
                releaseSetup()
                return
            }

            // Setup succeeded, so all three outputs were assigned.
            val outStream = requireNotNull(stream)
            val outMuxer = requireNotNull(muxer)
            val encoder = requireNotNull(codec)
            val info = MediaCodec.BufferInfo()
            // Stays -1 until the first non-empty encoder output adds the track.
            var trackIndex = -1
            var muxerStarted = false
            // Counts 16-bit mono samples, which is two bytes each. Timestamps and duration derive
            // from it.
            var samplesWritten = 0L
            val buffer = ByteArray(bufferSize)
            // LAZY so the job is stored in input.recordingJob before any of its code runs.
            val job = launch(Dispatchers.IO, CoroutineStart.LAZY) {
                // Moves every encoded frame the codec has ready into the muxer.
                fun drainEncoder() {
                    var index = encoder.dequeueOutputBuffer(info, 0L)
                    while (index >= 0) {
                        val outputBuffer = encoder.getOutputBuffer(index) ?: error("AAC output buffer unavailable")
                        if (info.size > 0) {
                            if (!muxerStarted) {
                                trackIndex = outMuxer.addTrack(encoder.outputFormat)
                                outMuxer.start()
                                muxerStarted = true
                            }
                            outputBuffer.position(info.offset)
                            outputBuffer.limit(info.offset + info.size)
                            outMuxer.writeSampleData(trackIndex, outputBuffer, info)
                        }
                        encoder.releaseOutputBuffer(index, false)
                        index = encoder.dequeueOutputBuffer(info, 0L)
                    }
                }

                var lastProgressLog = RecorderClock.now()
                var inputRecovered = false
                try {
                    // Ends when a newer session replaces this one or a stop is requested.
                    while (session.isCurrent(input.session) && !stopping) {
                        // A null current record ends the loop and goes on to the flush.
                        val record = takeInput() ?: break
                        // Takes the resume request atomically and remembers the generation it
                        // belonged to.
                        val resumeGeneration: Int? = synchronized(lock) {
                            if (_recordState.value == RecorderStatus.PAUSED && resumeRequested) {
                                resumeRequested = false
                                pauseGeneration
                            } else {
                                null
                            }
                        }
                        if (resumeGeneration != null) {
                            // Restart the input and wait for its first audio before leaving the pause.
                            val restart = runCatching {
                                if (record.recordingState == AudioRecord.RECORDSTATE_RECORDING) {
                                    record.stop()
                                }
                                record.startRecording()
                                check(record.recordingState == AudioRecord.RECORDSTATE_RECORDING)
                                val probe = ByteArray(bufferSize)
                                var firstFrame: ByteArray? = null
                                repeat(75) {
                                    if (firstFrame == null && !stopping) {
                                        if (read(record)) {
                                            throw IllegalStateException("Recording input is silenced")
                                        }
                                        val count = record.read(probe, 0, probe.size, AudioRecord.READ_BLOCKING)
                                        if (count < 0) {
                                            error("AudioRecord.read() failed after resume: $count")
                                        }
                                        if (count > 0) {
                                            // An odd byte count would split a 16-bit sample.
                                            if (count % 2 != 0) {
                                                throw IllegalStateException("Unaligned PCM frame after resume")
                                            }
                                            firstFrame = probe.copyOf(count)
                                        } else {
                                            delay(20L)
                                        }
                                    }
                                }
                                firstFrame ?: throw IllegalStateException("Recording input produced no audio after resume")
                            }
                            // Cancellation and Errors propagate. Other failures are logged and
                            // leave firstFrame null.
                            val failure = restart.exceptionOrNull()
                            if (failure != null) {
                                if (failure is CancellationException) throw failure
                                if (failure is Error) throw failure
                                RecorderLog.log("resumeRecording: input restart failed | " + failure.message)
                            }
                            val firstFrame = restart.getOrNull()
                            synchronized(lock) {
                                // A later pause, resume, prepare or stop makes this result stale,
                                // so neither state nor event changes.
                                if (resumeGeneration == pauseGeneration &&
                                    _recordState.value == RecorderStatus.PAUSED && !stopping
                                ) {
                                    if (firstFrame != null) {
                                        pendingFrame = firstFrame
                                        _recordState.value = RecorderStatus.STARTED
                                    } else {
                                        resumeFailed.tryEmit(Unit)
                                    }
                                }
                            }
                            // The next pass encodes the probed frame through pendingFrame.
                            continue
                        }
                        // Polls every 50 ms while paused or not yet resumed.
                        if (_recordState.value != RecorderStatus.STARTED) {
                            delay(50L)
                            continue
                        }
                        val now = RecorderClock.now()
                        // Logs progress at most once per 5000 ms.
                        if (now - lastProgressLog >= 5000L) {
                            RecorderLog.log(
                                "recorder progressing | duration=" + durationReal.value + "ms amplitude=" +
                                    _amp.value + " state=" + _recordState.value
                            )
                            lastProgressLog = now
                        }
                        // Queued frames come first, then the single pendingFrame, under the same
                        // lock that writers use.
                        val queued = synchronized(lock) {
                            var frame = frameQueue.removeFirstOrNull()
                            if (frame == null) {
                                frame = pendingFrame
                                pendingFrame = null
                            }
                            frame
                        }
                        // A queued frame takes the place of a read for this pass.
                        val length = if (queued != null) {
                            queued.copyInto(buffer)
                            queued.size
                        } else {
                            record.read(buffer, 0, buffer.size, AudioRecord.READ_BLOCKING)
                        }
                        if (length < 0) {
                            // One restart attempt per failure streak before giving up.
                            if (!inputRecovered && record === currentRecord && !stopping) {
                                val restarted = try {
                                    record.stop()
                                    record.startRecording()
                                    record.recordingState == AudioRecord.RECORDSTATE_RECORDING
                                } catch (e: CancellationException) {
                                    throw e
                                } catch (e: Exception) {
                                    false
                                }
                                if (restarted) {
                                    RecorderLog.log("AudioRecord input recovered after read error $length")
                                    inputRecovered = true
                                    continue
                                }
                            }
                            throw IllegalStateException("AudioRecord.read() failed: $length")
                        }
                        // A zero-byte read waits 10 ms and retries.
                        if (length <= 0) {
                            delay(10L)
                            continue
                        }
                        // The state may change during a blocking read. The chunk is then dropped
                        // rather than encoded.
                        if (_recordState.value != RecorderStatus.STARTED) {
                            inputRecovered = false
                            continue
                        }
                        if (length % 2 != 0) {
                            throw IllegalStateException("Unaligned PCM frame")
                        }
                        // Sample index of the first sample of this chunk, passed on to the PCM
                        // listener.
                        val sampleOffset = samplesWritten
                        var offset = 0
                        var stalls = 0
                        while (offset < length) {
                            // Waits up to 10 ms for an input buffer, draining output meanwhile.
                            // 200 consecutive misses, about 2 s, abort the recording.
                            val inputIndex = encoder.dequeueInputBuffer(10000L)
                            if (inputIndex < 0) {
                                drainEncoder()
                                if (++stalls >= 200) {
                                    throw IllegalStateException("AAC input stalled")
                                }
                                continue
                            }
                            val inputBuffer = encoder.getInputBuffer(inputIndex)
                                ?: throw IllegalStateException("AAC input buffer unavailable")
                            inputBuffer.clear()
                            // Whole 16-bit samples only.
                            val chunk = minOf(length - offset, inputBuffer.remaining()) and 1.inv()
                            if (chunk <= 0) {
                                throw IllegalStateException("AAC input buffer too small")
                            }
                            inputBuffer.put(buffer, offset, chunk)
                            // Presentation time is in microseconds. 44100 samples written gives
                            // 1,000,000 µs.
                            encoder.queueInputBuffer(inputIndex, 0, chunk, samplesWritten * 1000000L / AUDIO_SAMPLE_RATE, 0)
                            outStream.write(buffer, offset, chunk)
                            // The raw PCM is written the same bytes that were queued to the
                            // encoder, keeping both outputs aligned.
                            samplesWritten += chunk / 2
                            // For example, 22050 samples gives 500 ms.
                            durationReal.value = samplesWritten * 1000L / AUDIO_SAMPLE_RATE
                            offset += chunk
                            drainEncoder()
                            stalls = 0
                        }
                        // Copied because buffer is reused on the next read.
                        dispatchPcm(PcmFrame(buffer.copyOf(length), AUDIO_SAMPLE_RATE, 1, RecorderClock.now(), sampleOffset))
                        val amplitude = peakAmplitude(length, buffer)
                        _amp.value = amplitude
                        updateLevel(amplitude, RecorderClock.now())
                        inputRecovered = false
                    }

                    // Signal end of stream and flush what the encoder still holds.
                    val eosIndex = encoder.dequeueInputBuffer(10000L)
                    if (eosIndex >= 0) {
                        encoder.queueInputBuffer(
                            eosIndex, 0, 0, samplesWritten * 1000000L / AUDIO_SAMPLE_RATE,
                            MediaCodec.BUFFER_FLAG_END_OF_STREAM
                        )
                    }
                    // Tries up to 200 dequeues of 10 ms each. Output produced before the muxer
                    // started is released without being written.
                    var attempts = 200
                    var endOfStream = false
                    while (!endOfStream && attempts-- > 0) {
                        val index = encoder.dequeueOutputBuffer(info, 10000L)
                        if (index >= 0) {
                            val outputBuffer = encoder.getOutputBuffer(index)
                            if (outputBuffer != null && info.size > 0 && muxerStarted) {
                                outputBuffer.position(info.offset)
                                outputBuffer.limit(info.offset + info.size)
                                outMuxer.writeSampleData(trackIndex, outputBuffer, info)
                            }
                            encoder.releaseOutputBuffer(index, false)
                            if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) {
                                endOfStream = true
                            }
                        }
                    }
                } catch (e: CancellationException) {
                    // Cancellation cancels the session and propagates. Other exceptions are logged
                    // and only cancel the session, which sets ERROR.
                    this@AudioCaptureBase.cancel(session)
                    throw e
                } catch (e: Exception) {
                    e.printStackTrace()
                    RecorderLog.log("\u5f55\u97f3\u7f16\u7801\u5faa\u73af\u5f02\u5e38\uff0c\u5f55\u97f3\u5931\u8d25 | " + e.message)
                    this@AudioCaptureBase.cancel(session)
                } finally {
                    try {
                        // Cleanup releases the file, encoder and muxer. The muxer is stopped only
                        // if it started. The job reference is cleared only while this session is
                        // still current.
                        ResourceCleanup.finishAll(
                            { outStream.close() },
                            { encoder.stop() },
                            { encoder.release() },
                            { if (muxerStarted) outMuxer.stop() },
                            { outMuxer.release() },
                            { if (session === input.session) input.recordingJob = null }
                        )
                    } finally {
                        // Runs even if cleanup throws.
                        if (session.needsFinish()) {
                            session.finish()
                        }
                    }
                    RecorderLog.log("recordingJob completed")
                }
            }
            // Stored under the lock before starting, so other code sees the job as soon as it
            // runs.
            input.recordingJob = job
            job.start()
        }
    }

    open fun stopRecording(reason: Int) {
        requestStop(reason, false)
    }

    /**
     * Only the first request builds the stop job. Later calls can only update the reason. Stopping
     * also releases a waiting switch with null.
     */
    fun requestStop(reason: Int, immediate: Boolean) {
        synchronized(lock) {
            if (reason == 1 || stopReason == -1) {
                stopReason = reason
            }
            if (input.stopJob == null) {
                stopping = true
                pendingSwitch?.result?.complete(null)
                pendingSwitch = null
                input.stop(this, { record -> record.release() }, { releaseRecorder() }, immediate, { resetState() })
            }
        }
    }

    // Turns a peak amplitude into a meter level and detects sudden rises above the running baseline.
    fun updateLevel(amplitude: Int, now: Long) {
        // Negative amplitudes count as 0 and values above 32767 are capped. 16384 gives a ratio of
        // about 0.5, which is about -12 dB after the -6 dB offset.
        var ratio = (if (amplitude < 0) 0 else amplitude) / 32767.0f
        if (ratio > 1.0f) {
            ratio = 1.0f
        }
        // Zero amplitude maps to -120 dB, which is always at or below the -42 dB floor.
        val db = if (ratio > 0.0f) log10(ratio) * 20.0f - 6.0f else MAX_DB_FLOOR
        val last = lastVoiceTime
        val pulse: Float
        // Chunks at or below -42 dB count as silence. In either branch, more than 600 ms since the
        // last voiced chunk forgets the baseline.
        if (db <= METER_FLOOR_DB) {
            if (last > 0L && now - last > GAP_MILLIS) {
                baselineDb = null
                baselineSamples = 0
            }
            pulse = 0.0f
        } else {
            if (last > 0L && now - last > GAP_MILLIS) {
                baselineDb = null
                baselineSamples = 0
            }
            lastVoiceTime = now
            val base = baselineDb
            // The first voiced chunk after a reset sets the baseline and yields no pulse.
            if (base == null) {
                baselineDb = db
                baselineSamples = 1
                pulse = 0.0f
            } else {
                val rise = db - base
                // A pulse needs at least 4 baseline samples, the 600 ms hold to have passed, and a
                // rise of at least 13 dB. A 13 dB rise gives 0.7, and 17.5 dB or more gives 1.0.
                // The baseline then jumps to the new level.
                if (baselineSamples >= REQUIRED_STABLE_SEGMENTS && now >= nextPulseTime && rise >= HANGOVER_OFFSET_DB) {
                    baselineDb = db
                    nextPulseTime = now + HOLD_MILLIS
                    baselineSamples++
                    pulse = ((rise - HANGOVER_OFFSET_DB) / 15.0f + 0.7f).coerceAtMost(1.0f)
                } else {
                    // Otherwise the baseline moves 12% toward the current level. A baseline of -30
                    // and a level of -20 gives -28.8.
                    baselineDb = (db - base) * TETHER + base
                    baselineSamples++
                    pulse = 0.0f
                }
            }
        }
        if (pulse > 0.0f) {
            pulseCount += 1L
        }
        // Level maps -55 dB to 0 and -10 dB to 1, clamped to that range. -12 dB gives about 0.96.
        levelState.value = AudioLevelState(((db + 55.0f) / WEBRTC_LEVEL_RANGE_DB).coerceIn(0.0f, 1.0f), pulse, pulseCount)
    }

    fun accumulateDuration() {
        // Adds the wall-clock time elapsed since resumeTimestamp to the stored duration.
        durationReal.value = System.currentTimeMillis() - resumeTimestamp + durationReal.value
    }

    suspend fun awaitStop() {
        // Returns at once if no stop has been requested.
        val job = synchronized(lock) { input.stopJob }
        job?.join()
    }

    /**
     * Ownership passes from RECORDER to TRANSCRIPTION once. A later call returns null because the
     * owner has already changed. It also returns null without a session or stream, or when the
     * session is cancelled.
     */
    fun claimTranscriptionStream(): AudioStreamHandle? {
        val session = input.session ?: return null
        var claimed: AudioStreamHandle? = null
        synchronized(session) {
            val handle = session.stream
            if (handle != null && !session.cancelled.get()) {
                val switched = synchronized(AudioStreamHandle.lock) {
                    if (handle.owner != AudioStreamHandle.Owner.RECORDER) {
                        false
                    } else {
                        handle.owner = AudioStreamHandle.Owner.TRANSCRIPTION
                        true
                    }
                }
                if (switched) {
                    claimed = handle
                }
            }
        }
        return claimed
    }

    fun dispatchPcm(frame: PcmFrame) {
        val listener = pcmListener ?: return
        // Listener exceptions are logged and swallowed, so they never end the recording loop.
        val failure = runCatching { listener.onPcmFrame(frame) }.exceptionOrNull()
        if (failure != null) {
            DetailLog.log("\u5b9e\u65f6 PCM \u65c1\u8def\u5f02\u5e38: ", failure.message, "OnPrireLia")
        }
    }

    fun isActive(): Boolean {
        return _recordState.value == RecorderStatus.STARTED || _recordState.value == RecorderStatus.PAUSED
    }

    fun isRecording(): Boolean {
        return _recordState.value == RecorderStatus.STARTED
    }

    /**
     * Hook checked on every resume probe read. Returning true makes the input restart fail.
     */
    open fun read(record: AudioRecord): Boolean {
        return false
    }

    /**
     * Pausing from STARTED sets PAUSED at once. While already PAUSED, it drops any pending resume
     * and bumps the generation, so an in-flight restart result is discarded.
     */
    open fun pauseRecording(context: Context, userIntent: Boolean) {
        if (userIntent) {
            Analytics3.logEvent(context, "recording_pause_click", mapOf("source" to source, "state" to "pause"))
        }
        if (_recordState.value == RecorderStatus.STARTED) {
            synchronized(lock) {
                resumeRequested = false
                pauseGeneration++
                _recordState.value = RecorderStatus.PAUSED
            }
            return
        }
        if (_recordState.value == RecorderStatus.PAUSED) {
            synchronized(lock) {
                resumeRequested = false
                pauseGeneration++
            }
        }
    }

    open fun prepare(path: String) {
        prepare(path, null)
    }

    /**
     * Does nothing while PREPARED, STARTED or PAUSED. Otherwise it installs a fresh session before
     * creating the record, so a creation failure cancels the new session and sets ERROR.
     */
    fun prepare(path: String, stream: AudioStreamHandle?) {
        synchronized(lock) {
            if (listOf(RecorderStatus.PREPARED, RecorderStatus.STARTED, RecorderStatus.PAUSED).contains(_recordState.value)) {
                return
            }
            listOf(RecorderStatus.IDLE, RecorderStatus.STOP, RecorderStatus.ERROR).contains(_recordState.value)
            // Minimum buffer for 44100 Hz mono 16-bit input.
            bufferSize = AudioRecord.getMinBufferSize(
                AUDIO_SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT
            )
            sessionCount++
            val session = RecordingSession(stream)
            synchronized(input.lock) {
                input.session = session
                input.record = null
                input.recordingJob = null
                input.stopJob = null
            }
            // Clears every request left from an earlier session. A waiting switcher receives null.
            synchronized(lock) {
                stopping = false
                pendingSwitch?.result?.complete(null)
                pendingSwitch = null
                pendingFrame = null
                resumeRequested = false
                pauseGeneration++
                frameQueue.clear()
            }
            try {
                input.record = createAudioRecord()
            } catch (e: CancellationException) {
                cancel(session)
                throw e
            } catch (e: Exception) {
                cancel(session)
                throw e
            }
            // The path, duration, level and PREPARED status are set only after the record was
            // created.
            pcmPath = path
            durationReal.value = 0L
            resetLevel()
            _recordState.value = RecorderStatus.PREPARED
        }
    }

    // Hands a new input to the recording loop and suspends until the loop has taken it over.
    suspend fun switchInput(record: AudioRecord, firstFrame: ByteArray?): AudioRecord? {
        val result = CompletableDeferred<AudioRecord?>()
        val switch = InputSwitch(record, firstFrame, result)
        synchronized(lock) {
            // Returns null at once if stopping, if another switch is waiting, or if the status is
            // neither STARTED nor PAUSED.
            if (stopping || pendingSwitch != null || !isActive()) {
                return null
            }
            pendingSwitch = switch
        }
        // Resolves to the replaced record, or to null if a stop or new prepare came first.
        return result.await()
    }

    /**
     * Always marks the session cancelled. Only the current session also triggers a stop with
     * reason 0 and moves to ERROR.
     */
    fun cancel(session: RecordingSession) {
        synchronized(input.lock) {
            synchronized(session) {
                session.cancelled.set(true)
            }
            if (session === input.session) {
                requestStop(0, false)
                _recordState.value = RecorderStatus.ERROR
            }
        }
    }

    /**
     * The new record, an optional first frame to encode, and the deferred that returns the
     * replaced record to switchInput.
     */
    data class InputSwitch(
        val target: AudioRecord,
        val firstFrame: ByteArray?,
        val result: CompletableDeferred<AudioRecord?>
    )

    companion object {
        /**
         * The sample rate is shared by the AudioRecord, the AAC format and every timestamp and
         * duration calculation.
         */
        private const val AUDIO_SAMPLE_RATE = 44100
        private const val GAP_MILLIS = 600L
        private const val HANGOVER_OFFSET_DB = 13.0f
        private const val HOLD_MILLIS = 600L
        private const val MAX_DB_FLOOR = -120.0f
        private const val METER_FLOOR_DB = -42.0f
        private const val REQUIRED_STABLE_SEGMENTS = 4
        private const val TETHER = 0.12f
        private const val WEBRTC_LEVEL_RANGE_DB = 45.0f

        // Largest absolute 16-bit little-endian sample within the first length bytes.
        fun peakAmplitude(length: Int, buffer: ByteArray): Int {
            val end = length.coerceIn(0, buffer.size)
            var peak = 0
            // Steps over sample pairs, and a trailing odd byte is ignored. The bytes 0x00, 0x80
            // give -32768, whose absolute value is 32768.
            for (i in 0 until end step 2) {
                if (i + 1 < end) {
                    peak = max(peak, abs(buffer[i + 1].toInt() shl 8 or (buffer[i].toInt() and 0xff)))
                }
            }
            return peak
        }
    }
}
