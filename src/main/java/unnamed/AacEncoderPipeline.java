/*
 * Encodes raw PCM audio chunks to AAC with MediaCodec and writes the encoded frames into an MPEG-4
 * file with MediaMuxer. start builds and starts the encoder and muxer. encodePcm copies each chunk
 * into codec input buffers and stamps a running presentation time on each. drainEncoder moves
 * finished output into the muxer and adds the track on the first output-format change. finish
 * sends end of stream, waits for the encoder to flush, then stops and releases everything, while
 * release tears down without end of stream. start, encodePcm, finish and release synchronize on
 * lock and share the codec, muxer and flag fields, and drainEncoder runs inside them.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import kotlin.Unit;
import kotlin.text.StringsKt;

public final class AacEncoderPipeline {

    public final int sampleRate;
    public final int channelCount;
    public final int bitRate;
    /**
     * Guards every mutable field below; drainEncoder does not take it and relies on its callers
     * already holding it.
     */
    public final Object lock = new Object();

    public MediaCodec codec;
    public MediaMuxer muxer;
    public FileOutputStream outputStream;
    public MediaCodec.BufferInfo bufferInfo;
    /**
     * Index returned by addTrack; stays -1 until the encoder first reports its output format, and
     * nothing is written while it is negative.
     */
    public int audioTrackIndex = -1;
    /**
     * Set once the track is added and the muxer started; both writeSampleData and muxer stop
     * depend on it.
     */
    public boolean muxerStarted;
    /**
     * start sets started, finish raises stopping while it runs and sets finished when done;
     * encodePcm accepts input only when started is set and the other two are not.
     */
    public boolean started;
    public boolean stopping;
    public boolean finished;
    /**
     * Timestamp in microseconds for the next input buffer, advanced by the duration of each queued
     * slice.
     */
    public long presentationTimeUs;

    public AacEncoderPipeline(int sampleRate, int channelCount, int bitRate) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.bitRate = bitRate;
    }

    public final void start(String pcmOutputPath) {
        synchronized (lock) {
            // A second start while running is ignored, leaving the current encoder and file
            // untouched.
            if (started) {
                return;
            }

            MediaMuxer mediaMuxer = null;
            MediaCodec mediaCodec = null;
            try {
                File pcmOutputFile = new File(pcmOutputPath);
                // Output path is the PCM path with its .pcm suffix swapped for .m4a, so rec.pcm
                // becomes rec.m4a.
                File outputFile =
                        new File(
                                StringsKt.replaceSuffix(
                                        pcmOutputPath, ".pcm", ".m4a", false));
                mediaMuxer =
                        new MediaMuxer(
                                outputFile.getAbsolutePath(),
                                MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
                mediaCodec =
                        MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
                MediaFormat format =
                        MediaFormat.createAudioFormat(
                                MediaFormat.MIMETYPE_AUDIO_AAC, sampleRate, channelCount);
                format.setInteger(
                        MediaFormat.KEY_AAC_PROFILE,
                        MediaCodecInfo.CodecProfileLevel.AACObjectLC);
                format.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
                // Requests input buffers of up to 256 * 1024 = 262144 bytes; encodePcm still
                // splits by each buffer's actual remaining capacity.
                format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 256 * 1024);
                mediaCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
                mediaCodec.start();

                // Fields are assigned only after codec and muxer exist and the codec is running,
                // so a failure above leaves them unchanged.
                outputStream = null;
                muxer = mediaMuxer;
                codec = mediaCodec;
                bufferInfo = new MediaCodec.BufferInfo();
                audioTrackIndex = -1;
                muxerStarted = false;
                presentationTimeUs = 0L;
                started = true;
                stopping = false;
                finished = false;
                DebugLog.logMessage(
                        "PcmToM4aPipeline started sampleRate="
                                + sampleRate
                                + " channels="
                                + channelCount
                                + " bitRate="
                                + bitRate,
                        "OnPrireLia");
            } catch (Throwable throwable) {
                // started is still false when a step above failed, so the half-built codec and
                // muxer are released here; their own errors are swallowed so the original
                // throwable is the one rethrown.
                if (!started) {
                    try {
                        if (mediaCodec != null) {
                            mediaCodec.release();
                        }
                    } catch (Throwable ignored) {
                    }
                    try {
                        if (mediaMuxer != null) {
                            mediaMuxer.release();
                        }
                    } catch (Throwable ignored) {
                    }
                }
                throw sneakyThrow(throwable);
            }
        }
    }

    public final void encodePcm(byte[] chunk) {
        if (chunk.length == 0) {
            return;
        }

        synchronized (lock) {
            // Input that arrives before start, during finish or after it is dropped without error.
            if (!started || finished || stopping) {
                return;
            }

            MediaCodec mediaCodec = codec;
            MediaCodec.BufferInfo localBufferInfo = bufferInfo;
            if (mediaCodec == null || localBufferInfo == null) {
                return;
            }

            try {
                FileOutputStream localOutputStream = outputStream;
                // When a stream is set, the raw PCM chunk is also copied to it before encoding.
                if (localOutputStream != null) {
                    localOutputStream.write(chunk);
                }

                int totalBytes = 0;
                // Treats samples as 16-bit: two bytes per channel per frame, so 4 bytes for
                // stereo.
                int bytesPerFrame = channelCount * 2;
                while (totalBytes < chunk.length) {
                    // Draining first frees output buffers, which the encoder may need before it
                    // hands out more input buffers.
                    drainEncoder(mediaCodec, localBufferInfo, false);
                    // Waits up to 10 ms for an input buffer; on timeout it drains and tries again,
                    // with no limit on retries.
                    int inputIndex = mediaCodec.dequeueInputBuffer(10_000L);
                    if (inputIndex < 0) {
                        drainEncoder(mediaCodec, localBufferInfo, false);
                        continue;
                    }

                    ByteBuffer inputBuffer = mediaCodec.getInputBuffer(inputIndex);
                    // A null buffer ends the loop, so the rest of this chunk is not queued.
                    if (inputBuffer == null) {
                        break;
                    }

                    inputBuffer.clear();
                    // A chunk larger than one buffer spans several passes, each taking the smaller
                    // of buffer room and unsent bytes.
                    int writableBytes =
                            Math.min(inputBuffer.remaining(), chunk.length - totalBytes);
                    // A buffer with no room is queued back empty so the codec gets its index back.
                    if (writableBytes <= 0) {
                        mediaCodec.queueInputBuffer(
                                inputIndex, 0, 0, presentationTimeUs, 0);
                        continue;
                    }

                    inputBuffer.put(chunk, totalBytes, writableBytes);
                    // Example: 4096 stereo bytes at 44100 Hz give 1024 frames and 1024 * 1000000 /
                    // 44100 = 23219 microseconds, with the fraction dropped; zero channels or rate
                    // give zero duration instead of dividing by zero.
                    int sampleCount =
                            bytesPerFrame > 0 ? writableBytes / bytesPerFrame : 0;
                    long durationUs =
                            sampleRate > 0
                                    ? (sampleCount * 1_000_000L) / sampleRate
                                    : 0L;
                    mediaCodec.queueInputBuffer(
                            inputIndex,
                            0,
                            writableBytes,
                            presentationTimeUs,
                            0);
                    // Each buffer carries the time before its slice, then the clock advances, so
                    // timestamps rise across chunks.
                    presentationTimeUs += durationUs;
                    totalBytes += writableBytes;
                }

                // A last non-blocking drain hands any output from the final buffer to the muxer.
                drainEncoder(mediaCodec, localBufferInfo, false);
            } catch (Throwable throwable) {
                // Codec errors propagate unchanged and the fields stay as they were.
                throw sneakyThrow(throwable);
            }
        }
    }

    public final void finish() {
        synchronized (lock) {
            // A repeated finish returns here; stopping also stays set if an earlier finish threw
            // below.
            if (stopping || finished) {
                return;
            }

            stopping = true;
            // Finishing before any start only marks the pipeline finished.
            if (!started) {
                finished = true;
                stopping = false;
                return;
            }

            MediaCodec mediaCodec = codec;
            MediaCodec.BufferInfo localBufferInfo = bufferInfo;
            if (mediaCodec != null && localBufferInfo != null) {
                boolean endOfStreamQueued = false;
                // Up to 200 attempts of up to 10 ms each, about 2 seconds, to get a buffer for the
                // end-of-stream marker; once it is queued the remaining passes do nothing.
                for (int attempt = 0; attempt < 200; attempt++) {
                    if (!endOfStreamQueued) {
                        drainEncoder(mediaCodec, localBufferInfo, false);
                        int inputIndex = mediaCodec.dequeueInputBuffer(10_000L);
                        if (inputIndex >= 0) {
                            mediaCodec.queueInputBuffer(
                                    inputIndex,
                                    0,
                                    0,
                                    presentationTimeUs,
                                    MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            endOfStreamQueued = true;
                        }
                    }
                }
                // Either exception here leaves codec and muxer unreleased with stopping set;
                // release still tears them down because started is true and finished false.
                if (!endOfStreamQueued) {
                    throw new IllegalStateException(
                            "AAC encoder did not accept end of stream");
                }
                // Blocking drain that waits for the encoder's end-of-stream buffer and gives up
                // after 200 empty reads.
                if (!drainEncoder(mediaCodec, localBufferInfo, true)) {
                    throw new IllegalStateException(
                            "AAC encoder did not finish end of stream");
                }
            }

            // Each teardown step has its own try, so a failing step does not skip the later ones:
            // stream, codec stop, codec release, muxer stop, muxer release.
            try {
                FileOutputStream localOutputStream = outputStream;
                if (localOutputStream != null) {
                    localOutputStream.close();
                    Unit unit0 = Unit.INSTANCE;
                }
            } catch (Throwable ignored) {
            }

            try {
                MediaCodec localCodec = codec;
                if (localCodec != null) {
                    localCodec.stop();
                    Unit unit1 = Unit.INSTANCE;
                }
            } catch (Throwable ignored) {
            }

            try {
                MediaCodec localCodec = codec;
                if (localCodec != null) {
                    localCodec.release();
                    Unit unit2 = Unit.INSTANCE;
                }
            } catch (Throwable ignored) {
            }

            try {
                // MediaMuxer.stop throws on a muxer that never started, which happens when the
                // encoder never reported an output format.
                if (muxerStarted) {
                    MediaMuxer localMuxer = muxer;
                    if (localMuxer != null) {
                        localMuxer.stop();
                    }
                }
                Unit unit3 = Unit.INSTANCE;
            } catch (Throwable ignored) {
            }

            try {
                MediaMuxer localMuxer = muxer;
                if (localMuxer != null) {
                    localMuxer.release();
                    Unit unit4 = Unit.INSTANCE;
                }
            } catch (Throwable ignored) {
            }

            // After this reset finished stays true and started false, so encodePcm ignores input
            // until start runs again and clears finished.
            outputStream = null;
            codec = null;
            muxer = null;
            bufferInfo = null;
            audioTrackIndex = -1;
            muxerStarted = false;
            presentationTimeUs = 0L;
            started = false;
            stopping = false;
            finished = true;

            DebugLog.logMessage("PcmToM4aPipeline finished", "OnPrireLia");
        }
    }

    public final void release() {
        synchronized (lock) {
            // Only a started, unfinished pipeline holds live resources; unlike finish, this path
            // queues no end of stream and never stops the muxer.
            if (started && !finished) {
                try {
                    FileOutputStream localOutputStream = outputStream;
                    if (localOutputStream != null) {
                        localOutputStream.close();
                        Unit unit0 = Unit.INSTANCE;
                    }
                } catch (Throwable ignored) {
                }
                try {
                    MediaCodec localCodec = codec;
                    if (localCodec != null) {
                        localCodec.stop();
                        Unit unit1 = Unit.INSTANCE;
                    }
                } catch (Throwable ignored) {
                }
                try {
                    MediaCodec localCodec = codec;
                    if (localCodec != null) {
                        localCodec.release();
                        Unit unit2 = Unit.INSTANCE;
                    }
                } catch (Throwable ignored) {
                }
                try {
                    MediaMuxer localMuxer = muxer;
                    if (localMuxer != null) {
                        localMuxer.release();
                        Unit unit3 = Unit.INSTANCE;
                    }
                } catch (Throwable ignored) {
                }
            }

            outputStream = null;
            codec = null;
            muxer = null;
            bufferInfo = null;
            audioTrackIndex = -1;
            muxerStarted = false;
            presentationTimeUs = 0L;
            started = false;
            stopping = false;
            // Clearing finished returns the object to its unstarted state, ready for another
            // start.
            finished = false;
        }
    }

    // Moves available encoder output into the muxer; returns true once end of stream was seen.
    public final boolean drainEncoder(
            MediaCodec mediaCodec,
            MediaCodec.BufferInfo localBufferInfo,
            boolean waitForEof) {
        // Waiting mode allows 200 empty dequeues of up to 10 ms each, about 2 seconds; non-waiting
        // mode returns at the first empty dequeue.
        int emptyReads = waitForEof ? 200 : 0;
        boolean endOfStreamReached = false;
        while (true) {
            int outputIndex =
                    mediaCodec.dequeueOutputBuffer(
                            localBufferInfo,
                            waitForEof ? 10_000L : 0L);
            // The first output-format change adds the track and starts the muxer, which must
            // precede any writeSampleData; later changes are ignored and none counts as an empty
            // read.
            if (outputIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                if (!muxerStarted) {
                    MediaMuxer localMuxer = muxer;
                    audioTrackIndex =
                            localMuxer != null
                                    ? localMuxer.addTrack(mediaCodec.getOutputFormat())
                                    : -1;
                    MediaMuxer localMuxer2 = muxer;
                    if (localMuxer2 != null) {
                        localMuxer2.start();
                    }
                    muxerStarted = true;
                }
                continue;
            }

            if (outputIndex >= 0) {
                ByteBuffer outputBuffer = mediaCodec.getOutputBuffer(outputIndex);
                // Only non-empty, non-config buffers are written, and only once the muxer runs;
                // codec-specific data reaches the muxer through the format given to addTrack.
                if (outputBuffer != null
                        && localBufferInfo.size > 0
                        && muxerStarted
                        && audioTrackIndex >= 0
                        && (localBufferInfo.flags
                                & MediaCodec.BUFFER_FLAG_CODEC_CONFIG)
                                == 0) {
                    // Position and limit come from BufferInfo so only the valid bytes are written.
                    outputBuffer.position(localBufferInfo.offset);
                    outputBuffer.limit(
                            localBufferInfo.offset + localBufferInfo.size);
                    MediaMuxer localMuxer = muxer;
                    if (localMuxer != null) {
                        localMuxer.writeSampleData(
                                audioTrackIndex, outputBuffer, localBufferInfo);
                    }
                }
                // Each dequeued output buffer goes back to the codec, written or not, so the codec
                // can reuse it.
                mediaCodec.releaseOutputBuffer(outputIndex, false);
                if ((localBufferInfo.flags
                        & MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                        != 0) {
                    endOfStreamReached = true;
                }
            } else if (waitForEof) {
                // Counts an empty read such as a timeout; only waiting mode keeps looping after
                // one.
                emptyReads--;
            } else {
                // endOfStreamReached is always false here, because seeing end of stream returns
                // true right away below.
                return endOfStreamReached;
            }

            if (endOfStreamReached) {
                return true;
            }
            if (waitForEof && emptyReads <= 0) {
                return false;
            }
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // T is erased, so the cast does nothing at run time and the throwable is thrown as is; the
        // return type only lets callers write throw sneakyThrow(t).
        throw (T) throwable;
    }
}
