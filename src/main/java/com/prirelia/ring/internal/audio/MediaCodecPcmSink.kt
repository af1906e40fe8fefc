/*
 * Encodes 16-bit PCM sample lists to AAC with a MediaCodec encoder and writes the output into an
 * MPEG-4 file through MediaMuxer. openPart creates the encoder and muxer, and write feeds samples
 * and drains whatever output is ready. finish queues end of stream, drains until the encoder
 * reports it, checks that samples were written and releases everything, while abort only releases.
 * The muxer is started lazily when the encoder reports its output format, and codec, muxer, track,
 * muxerStarted and the timestamp counter are shared by all of these steps.
 */
package com.prirelia.ring.internal.audio

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.media.MediaMuxer
import com.prirelia.ring.internal.FfiException
import com.prirelia.ring.internal.FfiPcmSink
import com.prirelia.ring.internal.FfiRecordingOptions
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.min

internal class MediaCodecPcmSink(
    private val options: FfiRecordingOptions,
) : FfiPcmSink {
    /**
     * Errors from write are stored here instead of thrown, and surface later from finish or abort.
     */
    private val failure = SinkErrorLatch()
    private var codec: MediaCodec? = null
    private var muxer: MediaMuxer? = null
    /**
     * Stays -1 until startMuxerIfNeeded adds the track.
     */
    private var track = -1
    private var muxerStarted = false
    private var finished = false
    private var aborted = false
    /**
     * Counts samples handed to the muxer, which finish passes to the completion check.
     */
    private var writtenSamples = 0L
    /**
     * Running input timestamp in microseconds, advanced by the frames queued in encode.
     */
    private var presentationUs = 0L

    override fun openPart(path: String) {
        // Samples are queued unchanged, so the encoder's rate must match the input rate.
        if (options.inputSampleRate != options.outputSampleRate) {
            throw FfiException.Other(
                "inputSampleRate and outputSampleRate must be equal; resampling is not implemented",
            )
        }
        val file = File(path)
        if (file.exists() && !file.delete()) throw FfiException.Other("cannot clear recording temp file")

        val format = MediaFormat.createAudioFormat(
            MediaFormat.MIMETYPE_AUDIO_AAC,
            options.outputSampleRate.toInt(),
            options.channels.toInt(),
        )
        format.setInteger(
            MediaFormat.KEY_AAC_PROFILE,
            MediaCodecInfo.CodecProfileLevel.AACObjectLC,
        )
        format.setInteger(MediaFormat.KEY_BIT_RATE, options.bitRate.toInt())
        format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 16 * 1024)

        val newCodec = try {
            MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC)
        } catch (error: Exception) {
            throw FfiException.Other("AAC encoder unavailable: ${error.message}")
        }
        // If configure, start or muxer creation fails, the new codec is released and neither field
        // is assigned.
        try {
            newCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
            newCodec.start()
            muxer = MediaMuxer(file.absolutePath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
        } catch (error: Exception) {
            runCatching { newCodec.release() }
            throw FfiException.Other("failed to start AAC encoder: ${error.message}")
        }
        codec = newCodec
        // Per-part state is reset only once the encoder and muxer have both been created.
        track = -1
        finished = false
        writtenSamples = 0L
        presentationUs = 0L
    }

    override fun write(samples: List<Short>) {
        // Writes are dropped after finish or abort, for empty input, and once a failure is
        // latched.
        if (aborted || finished || samples.isEmpty() || failure.isLatched()) return
        try {
            encode(samples)
        } catch (error: Exception) {
            failure.latch(error.message ?: error.toString())
        }
    }

    override suspend fun finish() {
        SinkFinishGuard.rejectReason(finished, aborted, codec != null)?.let {
            throw FfiException.Other(it)
        }
        // A latched write failure releases the encoder and reports the original reason together
        // with any cleanup errors.
        failure.reason()?.let { reason ->
            val cleanupErrors = releaseEncoder().map { describe(it) }
            throw FfiException.Other(
                checkNotNull(
                    SinkFinishGuard.finishRejectReason(
                        "recording encoder failed: $reason",
                        cleanupErrors,
                    ),
                ),
            )
        }
        val activeCodec = codec ?: throw FfiException.Other("encoder is not open")

        try {
            // Gets one input buffer for a zero-length end-of-stream marker. onWait drains output
            // so the encoder can free input buffers.
            val inputIndex = MediaCodecEos.dequeueInputIndex(
                timeoutMs = System.currentTimeMillis() + MediaCodecEos.DEFAULT_TIMEOUT_MS,
                clock = { System.currentTimeMillis() },
                dequeue = { activeCodec.dequeueInputBuffer(it) },
                onWait = { drainAvailable() },
            )
            activeCodec.queueInputBuffer(
                inputIndex,
                0,
                0,
                presentationUs,
                MediaCodec.BUFFER_FLAG_END_OF_STREAM,
            )
            drainToEos()
        } catch (error: Throwable) {
            val cleanupErrors = releaseEncoder().map { describe(it) }
            // When cleanup succeeds, an FfiException is rethrown as-is; otherwise its message is
            // merged with the cleanup errors.
            if (cleanupErrors.isEmpty() && error is FfiException) throw error
            throw FfiException.Other(
                checkNotNull(SinkFinishGuard.finishRejectReason(describe(error), cleanupErrors)),
            )
        }

        // Checked after draining, but the encoder is released before throwing so resources are
        // freed either way.
        val completionError = SinkFinishGuard.completionRejectReason(muxerStarted, writtenSamples)
        val cleanupErrors = releaseEncoder().map { describe(it) }
        SinkFinishGuard.finishRejectReason(
            completionError?.let { "recording produced no usable audio: $it" },
            cleanupErrors,
        )?.let { throw FfiException.Other(it) }
        // Set only when drain, completion check and cleanup all succeed.
        finished = true
    }

    override suspend fun abort() {
        // Set first so later write calls return without touching the released codec.
        aborted = true
        val primary = failure.reason()
        val cleanupErrors = releaseEncoder().map { describe(it) }
        SinkFinishGuard.abortRejectReason(primary, cleanupErrors)?.let {
            throw FfiException.Other(it)
        }
    }

    private fun encode(samples: List<Short>) {
        val activeCodec = codec ?: throw FfiException.Other("encoder is not open")
        // Each sample becomes two little-endian bytes, for example 3 samples become 6 bytes.
        val bytes = ByteArray(samples.size * 2)
        ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().put(samples.toShortArray())

        // One deadline covers every chunk of this call, not each chunk separately.
        val deadline = System.currentTimeMillis() + MediaCodecEos.DEFAULT_TIMEOUT_MS
        var offset = 0
        while (offset < bytes.size) {
            val inputIndex = MediaCodecEos.dequeueInputIndex(
                timeoutMs = deadline,
                clock = { System.currentTimeMillis() },
                dequeue = { activeCodec.dequeueInputBuffer(it) },
                onWait = { drainAvailable() },
                what = "encoder input",
            )
            val inputBuffer = activeCodec.getInputBuffer(inputIndex)
                ?: throw FfiException.Other("encoder input buffer missing")
            inputBuffer.clear()
            // A chunk fills at most one input buffer, so large inputs loop over several buffers.
            val chunk = min(inputBuffer.remaining(), bytes.size - offset)
            inputBuffer.put(bytes, offset, chunk)
            val timestamp = presentationUs
            // 16-bit PCM: two bytes per sample per channel
            val frames = chunk / (options.channels.toInt().coerceAtLeast(1) * 2)
            presentationUs += frames * 1_000_000L / options.inputSampleRate.toLong().coerceAtLeast(1L)
            activeCodec.queueInputBuffer(inputIndex, 0, chunk, timestamp, 0)
            offset += chunk
            // Draining after each chunk frees buffers and starts the muxer as soon as the format
            // is known.
            drainAvailable()
        }
    }

    @Suppress("LoopWithTooManyJumpStatements")
    private fun drainAvailable() {
        val activeCodec = codec ?: return
        val info = MediaCodec.BufferInfo()
        while (true) {
            // A timeout of 0 makes this non-blocking. It returns on no output, on other negative
            // statuses, or after the end-of-stream buffer.
            when (val index = activeCodec.dequeueOutputBuffer(info, 0)) {
                MediaCodec.INFO_TRY_AGAIN_LATER -> return
                MediaCodec.INFO_OUTPUT_FORMAT_CHANGED -> startMuxerIfNeeded(activeCodec)
                else -> if (index < 0 || writeOutput(activeCodec, index, info)) return
            }
        }
    }

    private fun drainToEos() {
        val activeCodec = codec ?: return
        val info = MediaCodec.BufferInfo()
        // A format change starts the muxer, and a buffers-changed status is ignored.
        MediaCodecEos.drainUntilEos(
            timeoutMs = System.currentTimeMillis() + MediaCodecEos.DEFAULT_TIMEOUT_MS,
            clock = { System.currentTimeMillis() },
            tryAgain = MediaCodec.INFO_TRY_AGAIN_LATER,
            formatChanged = MediaCodec.INFO_OUTPUT_FORMAT_CHANGED,
            buffersChanged = MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED,
            dequeue = { activeCodec.dequeueOutputBuffer(info, it) },
            onWait = { startMuxerIfNeeded(activeCodec) },
            onOutput = { writeOutput(activeCodec, it, info) },
        )
    }

    private fun startMuxerIfNeeded(activeCodec: MediaCodec) {
        // Returns early so the track is added and the muxer started only once.
        if (muxerStarted) return
        val activeMuxer = muxer ?: throw FfiException.Other("muxer missing")
        track = activeMuxer.addTrack(activeCodec.outputFormat)
        activeMuxer.start()
        muxerStarted = true
    }

    private fun writeOutput(
        activeCodec: MediaCodec,
        index: Int,
        info: MediaCodec.BufferInfo,
    ): Boolean {
        val outputBuffer = activeCodec.getOutputBuffer(index)
        val activeMuxer = muxer
        // A sample is written only when MediaCodecSample.shouldWriteSample accepts its flags and
        // size for the current muxer state, and both buffer and muxer exist.
        if (
            MediaCodecSample.shouldWriteSample(
                info.flags,
                info.size,
                MediaCodec.BUFFER_FLAG_CODEC_CONFIG,
                muxerStarted,
            ) &&
            outputBuffer != null &&
            activeMuxer != null
        ) {
            // Limits the buffer to the valid region that the codec reported.
            outputBuffer.position(info.offset)
            outputBuffer.limit(info.offset + info.size)
            activeMuxer.writeSampleData(track, outputBuffer, info)
            writtenSamples += 1
        }
        // Released whether or not it was written, so the codec can reuse it.
        activeCodec.releaseOutputBuffer(index, false)
        return info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0
    }

    private fun releaseEncoder(): List<Throwable> {
        // Collects errors from stopping and releasing each resource instead of throwing, so
        // callers can merge them into one message.
        val cleanupErrors = buildList {
            codec?.let { activeCodec ->
                addAll(CodecResourceClose.close({ activeCodec.stop() }, { activeCodec.release() }))
            }
            muxer?.let { activeMuxer ->
                addAll(
                    CodecResourceClose.close(
                        { if (muxerStarted) activeMuxer.stop() },
                        { activeMuxer.release() },
                    ),
                )
            }
        }
        // Cleared even when cleanup failed, so a later call does not touch released objects.
        codec = null
        muxer = null
        muxerStarted = false
        return cleanupErrors
    }

    private fun describe(error: Throwable): String {
        // Uses the bare reason of FfiException.Other so merged messages are not wrapped twice.
        return if (error is FfiException.Other) error.reason else error.message ?: error.toString()
    }
}
